/*
 * Turns the rows of a Room paged query into Favorite objects for a limit/offset data source. The
 * base class runs the query for each page and hands the cursor to convertRows, which reads nine
 * named columns from each row.
 */
package app.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import app.model.Favorite;

import java.util.ArrayList;
import java.util.List;

    /**
     * Maps every row of a favorites query cursor to a Favorite, in cursor order; the factory
     * argument is accepted but not kept.
     */
    public class TranslationRowMapper extends LimitOffsetDataSource<Favorite> {

        public TranslationRowMapper(DataSource.Factory<Integer, Favorite> factory, RoomDatabase roomDatabase, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
            // Only the database, query, transaction flag and table names reach the base class,
            // which watches those tables for invalidation.
            super(roomDatabase, query, inTransaction, tables);
        }

        @Override
        public List<Favorite> convertRows(Cursor cursor) {
            // Column positions are looked up once per cursor by name; a missing column throws
            // IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int resultTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "result_text");
            int textToTranslateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text_to_translate");
            int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int sentenceCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentenceCount");
            int wordCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
            int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
            int audioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio");
            // Sized to the cursor's row count so a full page fills the list without it growing; an
            // empty cursor yields an empty list, never null.
            ArrayList<Favorite> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String resultText = cursor.getString(resultTextIndex);
                String textToTranslate = cursor.getString(textToTranslateIndex);
                String from = cursor.getString(fromIndex);
                String to = cursor.getString(toIndex);
                int sentenceCount = cursor.getInt(sentenceCountIndex);
                int wordCount = cursor.getInt(wordCountIndex);
                // The star column is stored as an integer: any non-zero value, e.g. 1 or 2, maps
                // to true, and 0 maps to false.
                boolean star = false;
                if (cursor.getInt(starIndex) != 0)
                    star = true;
                int audio = cursor.getInt(audioIndex);
                arrayList.add(new Favorite(id, resultText, textToTranslate, from, to, sentenceCount, wordCount, star, audio));
            }
            return arrayList;
        }
    }
