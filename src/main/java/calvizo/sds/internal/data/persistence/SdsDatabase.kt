package calvizo.sds.internal.data.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Version 1 with no exported schema, so any change to the Feedback columns needs a version bump
 * here.
 */
@Database(entities = [Feedback::class], version = 1, exportSchema = false)
@TypeConverters(MapJsonConverter::class)
internal abstract class SdsDatabase : RoomDatabase() {

    abstract fun dao(): FeedbackDao

    companion object {
        @Synchronized
        fun getInstance(context: Context): SdsDatabase {
            // Each call runs the builder again; the lock only stops two builds from overlapping.
            return Room.databaseBuilder(
                context,
                SdsDatabase::class.java,
                "sds.db"
            ).allowMainThreadQueries().build()
        }
    }
}
