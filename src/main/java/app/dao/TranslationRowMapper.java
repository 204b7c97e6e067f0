package app.dao;

import android.database.Cursor;

import app.model.Favorite;

import i.b.k.w;
import i.u.i_2;
import i.u.k_2;

import java.util.ArrayList;
import java.util.List;

    /**
     * Maps every row of a favorites query cursor to a Favorite, in cursor order; the observer
     * argument is accepted but not kept.
     */
    public class TranslationRowMapper extends i.u.q.a<Favorite> {

        public TranslationRowMapper(TranslationDaoImpl.Observer observer, i_2 roomDatabase, k_2 query, boolean inTransaction, String... tables) {
            super(roomDatabase, query, inTransaction, tables);
        }

        @Override
        public List<Favorite> a(Cursor cursor) {
            // Column indexes are looked up once by name before the loop, so the row loop only
            // reads by position.
            int idIndex = w.a(cursor, "id");
            int resultTextIndex = w.a(cursor, "result_text");
            int textToTranslateIndex = w.a(cursor, "text_to_translate");
            int fromIndex = w.a(cursor, "from");
            int toIndex = w.a(cursor, "to");
            int sentenceCountIndex = w.a(cursor, "sentenceCount");
            int wordCountIndex = w.a(cursor, "wordCount");
            int starIndex = w.a(cursor, "star");
            int audioIndex = w.a(cursor, "audio");
            // Sized from the row count so the list does not grow while filling; an empty cursor
            // yields an empty list, never null.
            ArrayList<Favorite> arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String resultText = cursor.getString(resultTextIndex);
                String textToTranslate = cursor.getString(textToTranslateIndex);
                String from = cursor.getString(fromIndex);
                String to = cursor.getString(toIndex);
                int sentenceCount = cursor.getInt(sentenceCountIndex);
                int wordCount = cursor.getInt(wordCountIndex);
                // The star column is stored as an integer; any non-zero value reads as true.
                boolean star = false;
                if (cursor.getInt(starIndex) != 0)
                    star = true;
                int audio = cursor.getInt(audioIndex);
                arrayList.add(new Favorite(id, resultText, textToTranslate, from, to, sentenceCount, wordCount, star, audio));
            }
            return arrayList;
        }
    }
