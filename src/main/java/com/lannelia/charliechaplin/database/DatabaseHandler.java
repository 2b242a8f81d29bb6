/*
 * Stores threads and films in a local SQLite database with one table each and reads them back as
 * entity objects. Every public method opens the database through a new DatabaseHelper, does one
 * job and closes the helper before returning, so no connection stays open between calls.
 * DatabaseHelper creates both tables on first use and drops and recreates them when the version
 * rises. The column order in the create statements matches the cursor indexes the read methods
 * use.
 */
package com.lannelia.charliechaplin.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lannelia.charliechaplin.entities.FilmEntity;
import com.lannelia.charliechaplin.entities.ThreadEntity;

import java.util.ArrayList;

public class DatabaseHandler {
    public static final String DB_NAME = "lannelia.db";
    public static final String TABLE_THREAD = "thread";
    /**
     * These names are used in the queries and in the upgrade drops, while the create statements
     * spell the table names out.
     */
    public static final String TABLE_FILM = "film";

    private DatabaseHelper dbHelper;
    private SQLiteDatabase sqliteDatabase;
    private Context context;
    /**
     * Raising this value makes onUpgrade drop both tables, and all stored rows are lost.
     */
    private static final int DATABASE_VERSION = 1;

    private static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // id is an integer primary key, so inserting a second row with the same id fails for
            // that row.
            db.execSQL("create table if not exists thread(id integer primary key ,name text,thumb text,des text)");
            db.execSQL("create table if not exists film(id integer primary key ,name text,thumb text,thumb2 text,link text,description text,description2 text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // On upgrade, existing threads and films are discarded rather than migrated, and
            // onCreate then rebuilds empty tables.
            db.execSQL("drop table if exists " + TABLE_THREAD);
            db.execSQL("drop table if exists " + TABLE_FILM);
            onCreate(db);
        }

    }

    public DatabaseHandler(Context context) {
        this.context = context;

    }

    /**
     * Each item is inserted on its own with no transaction; SQLiteDatabase.insert returns -1 for a
     * row it cannot insert, such as one with a duplicate id, and the loop goes on.
     */
    public void insertThreads(ArrayList<ThreadEntity> listThread) {
        this.open();
        for (int i = 0; i < listThread.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("id", listThread.get(i).getId());
            values.put("name", listThread.get(i).getName());
            values.put("thumb", listThread.get(i).getThumb());
            values.put("des", listThread.get(i).getDes());
            sqliteDatabase.insert(TABLE_THREAD, null, values);
        }
        this.close();
    }

    public void insertThread(ThreadEntity thread) {
        this.open();
        ContentValues values = new ContentValues();
        values.put("id", thread.getId());
        values.put("name", thread.getName());
        values.put("thumb", thread.getThumb());
        values.put("des", thread.getDes());
        sqliteDatabase.insert(TABLE_THREAD, null, values);
        this.close();
    }

    /**
     * All seven film columns are written, in the order that getFilms reads them back by index.
     */
    public void insertFilms(ArrayList<FilmEntity> list) {
        this.open();
        for (int i = 0; i < list.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("id", list.get(i).getId());
            values.put("name", list.get(i).getName());
            values.put("thumb", list.get(i).getThumb());
            values.put("thumb2", list.get(i).getThumb2());
            values.put("link", list.get(i).getLink());
            values.put("description", list.get(i).getDescription());
            values.put("description2", list.get(i).getDescription2());
            sqliteDatabase.insert(TABLE_FILM, null, values);
        }
        this.close();
    }

    public void insertFilm(FilmEntity film) {
        this.open();
        ContentValues values = new ContentValues();
        values.put("id", film.getId());
        values.put("name", film.getName());
        values.put("thumb", film.getThumb());
        values.put("thumb2", film.getThumb2());
        values.put("link", film.getLink());
        values.put("description", film.getDescription());
        values.put("description2", film.getDescription2());
        sqliteDatabase.insert(TABLE_FILM, null, values);
        this.close();
    }

    /**
     * Reads every thread row; on an empty table isAfterLast is true at once and an empty list is
     * returned.
     */
    public ArrayList<ThreadEntity> getThreads() {
        ArrayList<ThreadEntity> list = new ArrayList<ThreadEntity>();
        this.open();
        Cursor c = sqliteDatabase.query(TABLE_THREAD, null, null, null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Indexes 0 to 3 map to id, name, thumb and des, as declared in onCreate.
            list.add(new ThreadEntity(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
            c.moveToNext();
        }
        c.close();
        this.close();
        return list;
    }

    /**
     * Looks up one thread by its primary key, passing the id as a string argument; columns are
     * read straight after moveToFirst, so a row with that id is expected to exist.
     */
    public ThreadEntity getThread(int id) {
        ThreadEntity th = new ThreadEntity();
        this.open();
        Cursor c = sqliteDatabase.query(TABLE_THREAD, null, "id=?", new String[]{"" + id}, null, null, null);
        c.moveToFirst();
        th = new ThreadEntity(c.getInt(0), c.getString(1), c.getString(2), c.getString(3));
        c.close();
        this.close();
        return th;
    }

    public ArrayList<FilmEntity> getFilms() {
        ArrayList<FilmEntity> list = new ArrayList<FilmEntity>();
        this.open();
        Cursor c = sqliteDatabase.query(TABLE_FILM, null, null, null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Indexes 0 to 6 map to id, name, thumb, thumb2, link, description and description2.
            list.add(new FilmEntity(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5),
                    c.getString(6)));
            c.moveToNext();
        }
        c.close();
        this.close();
        return list;
    }


    /**
     * Returns the number of rows that SQLiteDatabase.delete removed; a null whereClause deletes
     * every row of the table.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        this.open();
        int result = sqliteDatabase.delete(table, whereClause, whereArgs);

        this.close();
        return result;
    }

    /**
     * Runs any single statement that returns no rows, and an SQLException from SQLiteDatabase
     * propagates to the caller.
     */
    public void execSQL(String sql) throws SQLException {
        this.open();
        sqliteDatabase.execSQL(sql);
        this.close();
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        this.open();
        Cursor cur = sqliteDatabase.rawQuery(sql, selectionArgs);
        // The cursor is placed on its first row before it is handed back.
        if (cur != null)
            cur.moveToFirst();
        this.close();
        return cur;
    }

    private DatabaseHandler open() {
        // A fresh helper is built on each call, and getWritableDatabase creates or upgrades the
        // database file on first open.
        dbHelper = new DatabaseHelper(context, DB_NAME, null, DATABASE_VERSION);
        sqliteDatabase = dbHelper.getWritableDatabase();
        return this;
    }

    private void close() {
        // Closing the helper closes the database that open obtained from it.
        dbHelper.close();
    }

}
