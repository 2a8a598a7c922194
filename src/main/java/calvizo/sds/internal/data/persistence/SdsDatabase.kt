/*
 * Room database with the single Feedback table at schema version 1, file "sds.db", mapping the map
 * column through MapJsonConverter and handing out FeedbackDao from one shared instance.
 */
package calvizo.sds.internal.data.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [Feedback::class], version = 1, exportSchema = false)
@TypeConverters(MapJsonConverter::class)
internal abstract class SdsDatabase : RoomDatabase() {

    abstract fun dao(): FeedbackDao

    companion object {
        private var instance: SdsDatabase? = null

        /**
         * allowMainThreadQueries stops Room from throwing when these blocking DAO calls run on the
         * main thread.
         */
        @Synchronized
        fun getInstance(context: Context): SdsDatabase {
            // The first call runs the builder; later calls reuse that database under the lock.
            return instance ?: Room.databaseBuilder(
                context,
                SdsDatabase::class.java,
                "sds.db"
            ).allowMainThreadQueries().build().also { instance = it }
        }
    }
}
