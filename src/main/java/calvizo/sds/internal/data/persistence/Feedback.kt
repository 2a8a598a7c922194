/*
 * Room entity for one feedback record: optional opinion, rating and a map of extra string items,
 * which the database stores as JSON through its converter.
 */
package calvizo.sds.internal.data.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util.isGreaterThan

@Entity
internal data class Feedback(

    @ColumnInfo(name = "opinion")
    val opinion: String?,

    @ColumnInfo(name = "rate")
    val rate: Int?,

    @ColumnInfo(name = "ext")
    val ext: Map<String, String>?

) {

    /**
     * Left at 0 so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    init {
        if (ext?.size.isGreaterThan(5)) throw IllegalArgumentException("拡張項目は6以上設定できません。")
    }
}
