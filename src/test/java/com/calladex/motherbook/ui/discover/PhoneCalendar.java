/*
 * A content provider that records each inserted row in a static map, keyed by the first path
 * segment of the URI, so tests can read what the app wrote to the calendar. Queries return only an
 * _id column numbered 1 to n for the table's rows. Inserts return the URI with the table's new row
 * count appended. Delete and update change nothing and return 0.
 */
package com.calladex.motherbook.ui.discover;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The phone's calendar: keeps the rows inserted into each table (calendars, events, reminders). */
public class PhoneCalendar extends ContentProvider {
    /**
     * Static, so the rows stay readable from tests without the provider instance; onCreate clears
     * them.
     */
    public static final Map<String, List<ContentValues>> TABLES = new HashMap<>();

    private static List<ContentValues> rows(Uri uri) {
        return TABLES.computeIfAbsent(uri.getPathSegments().get(0), name -> new ArrayList<>());
    }

    @Override
    public boolean onCreate() {
        TABLES.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
        for (int i = 0; i < rows(uri).size(); i++) {
            cursor.addRow(new Object[]{i + 1});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows(uri).add(values);
        // The id matches the query numbering, so the third insert into a table returns a URI
        // ending in /3.
        return ContentUris.withAppendedId(uri, rows(uri).size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
