/*
 * Room DAO over the Feedback table that reads all rows, inserts one, deletes by id and counts
 * rows.
 */
package calvizo.sds.internal.data.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
internal interface FeedbackDao {

    @Query("SELECT * FROM Feedback")
    fun getAll(): List<Feedback>

    @Insert
    fun insert(feedback: Feedback): Long

    @Query("DELETE FROM Feedback WHERE id = :id")
    fun delete(id: Int)

    @Query("SELECT COUNT(*) FROM Feedback")
    fun count(): Int
}
