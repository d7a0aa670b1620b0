/*
 * Declares an empty abstract class generic over a RoomDatabase subtype.
 */
package app.database;

import androidx.room.RoomDatabase;

public abstract class DatabaseHolder<T extends RoomDatabase> {
}
