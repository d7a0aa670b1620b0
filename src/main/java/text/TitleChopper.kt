/*
 * Shortens game titles to a length derived from Game.SHORT_TITLE_LENGTH.
 */
package text

import com.brinetia.common.model.models.game.Game

/**
 * Shortens game titles for display.
 */
object TitleChopper {

    /**
     * Keeps the part before a subtitle (":" or " - ") and cuts it to [lines] times
     * SHORT_TITLE_LENGTH characters, ending a cut title with an ellipsis.
     */
    fun chopTitle(title: String, lines: Int = 2): String {
        // Only the first colon splits the title, and " - " is searched for in the part before it.
        // A hyphen without spaces stays in the title.
        val main = title.substringBefore(':').substringBefore(" - ").trim()
        val maxLength = Game.SHORT_TITLE_LENGTH * lines
        // The ellipsis takes one slot. With maxLength 10, a 12-character main keeps 9 characters,
        // drops trailing spaces, then adds "…".
        return if (main.length <= maxLength) main else main.take(maxLength - 1).trimEnd() + "…"
    }
}
