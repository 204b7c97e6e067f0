/*
 * Empty interface, implemented by TranslationDaoImpl; it declares no methods.
 */
package app.dao;

public interface TranslationDao {
}
