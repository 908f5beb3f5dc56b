/*
 * Room queries for the novel table: a list of id, title and learn in id order, and one full row by
 * id that is null when no row matches.
 */
package com.soldavex.babychar.db

import androidx.room.Dao
import androidx.room.Query
import com.cytetor.lib.StoryEntity

@Dao
interface NovelDao {
    @Query("SELECT id, title, learn FROM novel ORDER BY id")
    suspend fun novelAll(): MutableList<StoryEntity>

    @Query("SELECT * FROM novel WHERE id = :id")
    suspend fun novelDetail(id: Int): NovelEntity?
}
