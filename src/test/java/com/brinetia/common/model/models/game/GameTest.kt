/*
 * Checks that Game turns a server JSON object into typed fields, and that its derived helpers
 * build on those fields: the bundle, the store intent, images, titles and unlock timers. Each test
 * starts from serverJson, a fully filled object, and overrides single keys with put to reach one
 * branch at a time. Game() with no JSON covers the fallbacks. Robolectric supplies the Android
 * Intent and Bundle classes that the helpers return.
 */
package com.brinetia.common.model.models.game

import android.content.Intent
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameTest {

    /**
     * Builds a fresh object on each call, so the put overrides in one test never leak into
     * another. "uts" sits one minute ahead, so the GXP timer is positive. "comingSoonUnlock" of 1
     * ms is long past, so the delayed timer is zero. The image list holds one entry containing
     * "undefined", which the parser drops.
     */
    private fun serverJson() = JSONObject()
        .put("pid", "com.example.puzzle").put("tit", "Puzzle Quest Adventures Deluxe: The Lost Kingdom")
        .put("des", "Match gems").put("rt", 4.5).put("rtc", 1200).put("oid", "offer-7").put("nid", "net-2")
        .put("sta", 2).put("cat", "Puzzle").put("na", true).put("url_img", "https://img/icon.png")
        .put("port_img", "https://img/port.png").put("lport_img", "https://img/lport.png").put("tgimg_h", "https://img/mix.png")
        .put("clv", 4).put("cgxp", 300).put("tgxp", 500).put("mglv", 10).put("dw", 0).put("ud", 1)
        .put("badge", 2).put("bcount", 5).put("ccount", 3).put("kp", 1).put("uts", System.currentTimeMillis() + 60_000)
        .put("comingSoonUnlock", 1L).put("tz", "7200000").put("list_points_orig", 0.5).put("min_level", 3)
        .put("imgList", JSONArray(listOf("https://img/1.png", "https://img/undefined.png", "https://img/2.png")))
        .put("camp", JSONObject().put("campID", "spring"))

    @Test
    fun gameReadsServerJsonAndItsHelpersUseIt() {
        val game = Game(serverJson())
        assertEquals("com.example.puzzle", game.packageNumber)
        assertEquals(4.5, game.rating, 0.0)
        // A "sta" of 2 reads as converted; the rules test shows that 1 gives not converted but
        // discover.
        assertTrue(game.converted)
        assertTrue(game.isNewArrival)
        // "ud" 1 sets unitsDropped and "badge" 2 sets badgesUnlocked; a badge of 1 gives false
        // further down.
        assertTrue(game.unitsDropped)
        assertTrue(game.badgesUnlocked)
        assertTrue(game.isInstall)
        assertEquals(3, game.minChatLevel)
        // The timezone arrives as a string of milliseconds and is parsed into an Int offset.
        assertEquals(7_200_000, game.timezone)
        assertEquals(0.5, game.blackPantherScore, 0.0)
        // The image list keeps its order and drops the entry containing "undefined".
        assertEquals(listOf("https://img/1.png", "https://img/2.png"), game.imgList)
        // The next level is "clv" 4 plus one, returned as a string; gameValue equals "cgxp" 300.
        assertEquals("5", game.nextGameLevel())
        assertEquals(300L, game.gameValue)

        // The bundle stores the discover flag as a string, so "dw" 0 gives "false". The campaign
        // ID comes from the nested "camp" object.
        val bundle = game.gameBundle
        assertEquals("offer-7", bundle.getString("OFFER_ID"))
        assertEquals("false", bundle.getString("IS_DW"))
        assertEquals("spring", bundle.getString("CAMPAIGN"))

        // The store intent is a view action on a market details URI for this package. It carries
        // the new-task flag, so it can be started from a non-activity context.
        val intent = game.createPlayStoreIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.example.puzzle", intent.dataString)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // true picks the "lport_img" image and false the "port_img" one.
        assertEquals("https://img/lport.png", game.getPortraitImage(true))
        assertEquals("https://img/port.png", game.getPortraitImage(false))
        assertEquals("https://img/mix.png", game.fullNetflixImage)
        // The past unlock time clamps to zero rather than going negative. The future one leaves
        // between 1 and 60,000 ms while the test runs.
        assertEquals(0L, game.timeUntilDelayedGameUnlocked)
        assertTrue(game.timeUntilGXPUnlocked in 1..60_000)

        // choppedTitle cuts at the colon. shortTitle keeps 21 characters plus the ellipsis, which
        // makes SHORT_TITLE_LENGTH 22.
        assertEquals("Puzzle Quest Adventures Deluxe", game.choppedTitle)
        assertEquals("Puzzle Quest Adventur…", game.shortTitle)
        assertEquals(Game.SHORT_TITLE_LENGTH, game.shortTitle.length)
    }

    @Test
    fun nullJsonGivesEmptyDefaults() {
        // With no JSON, every field takes its fallback: an empty package, Int.MAX_VALUE as the
        // chat level, the device's raw offset, -1 for the score and "NONE" for the campaign.
        val game = Game()
        assertEquals("", game.packageNumber)
        assertEquals(Int.MAX_VALUE, game.minChatLevel)
        assertEquals(TimeZone.getDefault().rawOffset, game.timezone)
        assertEquals(-1.0, game.blackPantherScore, 0.0)
        assertTrue(game.imgList.isEmpty())
        assertEquals("NONE", game.gameBundle.getString("CAMPAIGN"))
        assertEquals("", game.getPortraitImage(true))
        // A null object and a JSON null field both read as an empty string, not as the literal
        // "null".
        assertEquals("", StringEmoji(null).text)
        val emoji = StringEmoji(JSONObject().put("text", "Win").put("emoji", JSONObject.NULL))
        assertEquals("Win", emoji.text)
        assertEquals("", emoji.emoji)
    }

    @Test
    fun statusDiscoverBadgeTimezoneAndScoreRules() {
        // A "tz" of "-1" falls back to the device offset. A score of 1.5 becomes -1, and so does 0
        // below; only an in-range value such as 0.5 survives.
        val other = Game(serverJson().put("sta", 1).put("dw", 1).put("badge", 1).put("tz", "-1").put("list_points_orig", 1.5))
        assertFalse(other.converted)
        assertTrue(other.isDiscover)
        assertFalse(other.unitsDropped)
        assertFalse(other.badgesUnlocked)
        assertEquals(TimeZone.getDefault().rawOffset, other.timezone)
        assertEquals(-1.0, other.blackPantherScore, 0.0)
        assertEquals(-1.0, Game(serverJson().put("list_points_orig", 0)).blackPantherScore, 0.0)
        // An offer ID containing "-discoverweekly" marks the game as a secret discover.
        assertTrue(Game(serverJson().put("oid", "x-discoverweekly")).isSecretDiscover)
        // An empty portrait image falls back to the icon URL.
        assertEquals("https://img/icon.png", Game(serverJson().put("port_img", "")).getPortraitImage(false))
    }

    @Test
    fun urlCheckNeedsAStoreAndThisPackage() {
        val game = Game(serverJson())
        assertFalse(game.isURLCorrect(null))
        assertFalse(game.isURLCorrect("https://example.com/?id=com.example.puzzle"))
        assertTrue(game.isURLCorrect("https://play.google.com/store/apps"))
        assertTrue(game.isURLCorrect("market://details?id=com.example.puzzle"))
        assertFalse(game.isURLCorrect("market://details?id=com.other"))
    }
}
