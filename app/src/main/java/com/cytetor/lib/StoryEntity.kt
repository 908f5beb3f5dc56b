/*
 * Holds a story's id, title and learn value, with defaults 1, empty and 0.
 */
package com.cytetor.lib

data class StoryEntity(
    var id: Int = 1,
    var title: String = "",
    var learn: Int = 0,
)
