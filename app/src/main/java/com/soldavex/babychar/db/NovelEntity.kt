/*
 * Row of the novel table; an id of 0 is treated as unset, so inserting through Room assigns a new
 * key.
 */
package com.soldavex.babychar.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "novel")
data class NovelEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var learn: Int = 0,
)
