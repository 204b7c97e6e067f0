/*
 * Marker interface with no methods; UserDetailsDaoImpl implements it.
 */
package app.dao;

public interface UserDetailsDao {

}
