/*
 * Stand-in for SQLCipher's net.sqlcipher.Cursor (greenDAO's EncryptedDatabase returns it from
 * rawQuery). SQLCipher's native library can't be loaded here, so the database under it is Android's
 * own, unencrypted SQLite.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
