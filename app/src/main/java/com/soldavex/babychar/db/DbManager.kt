/*
 * Provides one Room database per process, created lazily from the application context and reused
 * by every later getInstance call. The novel table is declared through NovelEntity and read
 * through NovelDao. When the database file is first created, a callback reads the bundled JSON
 * story list and inserts each story with learn set to 0.
 */
package com.soldavex.babychar.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cl.library.localdata.GsonUtil

/**
 * The app's database. When it is first created it is filled with the stories of
 * assets/stories.json.
 */
@Database(entities = [NovelEntity::class], version = 1, exportSchema = false)
abstract class DbManager : RoomDatabase() {
    abstract fun novelDao(): NovelDao

    companion object {
        private const val STORIES = "stories.json"

        @Volatile
        private var instance: DbManager? = null

        fun getInstance(ctx: Context): DbManager = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both missed the first
            // check from building two databases; using applicationContext keeps an Activity from
            // being held by the singleton.
            instance ?: build(ctx.applicationContext).also { instance = it }
        }

        private fun build(ctx: Context): DbManager =
            Room.databaseBuilder(ctx, DbManager::class.java, "babychar.db")
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        val json = ctx.assets.open(STORIES).bufferedReader().use { it.readText() }
                        for (story in GsonUtil.gson.fromJson(json, Array<NovelEntity>::class.java)) {
                            // id is left out so each row gets the next generated key, which keeps
                            // the JSON order for novelAll's ORDER BY id; values go in as bound
                            // arguments, so quotes in a story need no escaping.
                            db.execSQL(
                                "INSERT INTO novel (title, content, learn) VALUES (?, ?, 0)",
                                arrayOf(story.title, story.content)
                            )
                        }
                    }
                })
                .build()
    }
}
