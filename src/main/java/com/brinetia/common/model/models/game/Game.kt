/*
 * Builds a game record from a JSON object by reading its short keys one at a time in the init
 * block through JsonHelper, turning integer flags into booleans, filtering the image list,
 * resolving a timezone offset and keeping a score only inside a fixed range. A null JSON is
 * accepted through the default parameter and passed straight to the helper calls. After
 * construction every field is plain mutable state, while the get()-backed properties recompute
 * image fallbacks, titles, remaining unlock times and an analytics Bundle on each read. Further
 * methods build a Play Store intent and check whether a store URL points at this package.
 */
package com.brinetia.common.model.models.game

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.io.Persistent
import text.TitleChopper
import org.json.JSONObject
import java.util.TimeZone
import json.JsonHelper

open class Game(json: JSONObject? = null) : Persistent {

	var packageNumber: String
	var title: String
	var desc: String
	var rating: Double
	var ratingCount: Int
	var coolRank: Double
	var mlRank: Double
	var offerId: String
	var networkId: String
	var converted: Boolean
	var category: String
	var categoryEnglish: String
	var revenue: Double
	var isNewArrival: Boolean
	var did: String
	var imgURL: String
	var mixHigh: String
	var detailsHigh: String
	var loadImg: String
	var portraitImg: String
	var largePortraitImg: String
	var fullImg: String
	var videoURL: String
	var appLink: String
	var economyVersion: Int
	var gameLevel: Int
	var gxp: Int
	var gxpForLevel: Int
	var unitsRewardedAtLevelUp: Int
	var maxGameLevel: Int
	var fpts: Long
	var lpl: Long
	var unitMultiplier: Double
	var pxpMultiplier: Double
	var appURL: String
	var impressionUrl: String
	var frontEnd: Boolean
	var isDiscover: Boolean
	var isSecretDiscover: Boolean
	var imgList: MutableList<String>
	var latestMessage: Long
	var userLastSaw: Long
	var minChatLevel: Int
	var comingSoonUnlock: Long
	var pinUrl: String
	var pinUrlWide: String
	var unitsDropped: Boolean
	var badgesStatus: Int
	var badgesUnlocked: Boolean
	var numBadges: Int
	var numCompleted: Int
	var badgeUpdated: String
	var achievementsEnabled: Boolean
	var isLoyalty: Boolean
	var blackPantherScore: Double
	var campaignId: String?
	var isInstall: Boolean
	var unlockTime: Long = 0
	var timezone: Int
	/**
	 * Exposes campaign to Java as a public field with no getter or setter.
	 */
	@JvmField
	var campaign: Campaign? = null

	/**
	 * These fields are never read from JSON; they start at zero or false and are only changed by
	 * outside assignment.
	 */
	var totalUnitsAvailable : Int = 0
	var unitsForLevel : Int = 0
	var pxpForLevel : Int = 0
	var gameTime : Long = 0L
	var gameTimeForLevel : Long = 0L
	var selected = false
	var isNew = false
	var isSearchResult = false

	open val isLoader: Boolean
		get() = false

	init {
		packageNumber = JsonHelper.getString(json, "pid")
		title = JsonHelper.getString(json, "tit")
		desc = JsonHelper.getString(json, "des")
		rating = JsonHelper.getDouble("rt", json)
		ratingCount = JsonHelper.getInt("rtc", json)
		coolRank = JsonHelper.getDouble("cr", json)
		mlRank = JsonHelper.getDouble("mlr", json)
		offerId = JsonHelper.getString(json, "oid")
		networkId = JsonHelper.getString(json, "nid")
		// Converted only when "sta" is exactly 2; any other status gives false.
		this.converted = JsonHelper.getInt("sta", json) == 2
		category = JsonHelper.getString(json, "cat")
		categoryEnglish = JsonHelper.getString(json, "tcat")
		revenue = JsonHelper.getDouble("rev", json)
		isNewArrival = JsonHelper.getBoolean("na", json)
		did = JsonHelper.getString(json, "did")
		imgURL = JsonHelper.getOptionalString("url_img", json)
		mixHigh = JsonHelper.getOptionalString("tgimg_h", json)
		detailsHigh = JsonHelper.getOptionalString("tdimg_h", json)
		loadImg = JsonHelper.getOptionalString("tlimg_h", json)
		portraitImg = JsonHelper.getOptionalString("port_img", json)
		largePortraitImg = JsonHelper.getOptionalString("lport_img", json)

		fullImg = JsonHelper.getOptionalString("full_img", json)
		videoURL = JsonHelper.getOptionalString("vurl", json)
		appLink = JsonHelper.getString(json, "app_link")
		economyVersion = JsonHelper.getInt("e_ver", json)
		gameLevel = JsonHelper.getInt("clv", json)
		gxp = JsonHelper.getInt("cgxp", json)
		gxpForLevel = JsonHelper.getInt("tgxp", json)
		unitsRewardedAtLevelUp = JsonHelper.getInt("nlu", json)
		maxGameLevel = JsonHelper.getInt("mglv", json)
		fpts = JsonHelper.getLongOrDefault(json, "fpts", 0)
		lpl = JsonHelper.getLongOrDefault(json, "lpl", 0)
		unitMultiplier = JsonHelper.getDouble("um", json)
		pxpMultiplier = JsonHelper.getDouble("pxpm", json)
		appURL = JsonHelper.getString(json, "trk")
		impressionUrl = JsonHelper.getString(json, "imp_trk")
		frontEnd = 1 == JsonHelper.getInt("fe", json)
		isDiscover = 1 == JsonHelper.getInt("dw", json)
		// Derived from offerId, so it depends on offerId being assigned earlier in this block.
		isSecretDiscover = offerId.contains("discoverweekly")
		imgList = ArrayList()
		latestMessage = JsonHelper.getLongOrDefault(json, "gcgts", 0)
		userLastSaw = JsonHelper.getLongOrDefault(json, "gcts", 0)
		// With Int.MAX_VALUE as the fallback, a missing level sets a minimum no real level can
		// reach.
		minChatLevel = JsonHelper.getIntOrDefault(json, "min_level", Int.MAX_VALUE)

		comingSoonUnlock = JsonHelper.getLongOrDefault(json, "comingSoonUnlock", 0)
		pinUrl = JsonHelper.getOptionalString("pinurl", json)
		pinUrlWide = JsonHelper.getOptionalString("pinurlw", json)

		// Reads isDiscover, which is set just above, so a discover game never counts as having
		// dropped units.
		unitsDropped = 1 == JsonHelper.getInt("ud", json) && !this.isDiscover
		badgesStatus = JsonHelper.getInt("badge", json)
		// A status of 2 or 3 gives true, while 1 (BADGES_CREATED) or lower gives false.
		badgesUnlocked = badgesStatus > BADGES_CREATED
		numBadges = JsonHelper.getInt("bcount", json)
		numCompleted = JsonHelper.getInt("ccount", json)
		badgeUpdated = JsonHelper.getString(json, "bupdated")
		achievementsEnabled = 1 == JsonHelper.getInt("achievements", json)

		isLoyalty = 1 == JsonHelper.getInt("lu", json)
		// -1.0 marks "no score" and is replaced further down once "list_points_orig" has been
		// checked.
		blackPantherScore = -1.0

		campaignId = JsonHelper.getString(json, "campaignId")

		val imgArray = JsonHelper.getJsonArray("imgList", json)
		for (i in 0 until imgArray.length()) {
			// Entries that contain "undefined" are skipped, so imgList holds only the remaining
			// strings, in their original order.
			if (!JsonHelper.getStringAt(imgArray, i).contains("undefined")) {
				imgList.add(JsonHelper.getStringAt(imgArray, i))
			}
		}

		//need to display GXP unlock timer if needed
		if (1 == JsonHelper.getInt("kp", json)) {
			// unlockTime is read only for installs; otherwise it keeps its declared 0, which makes
			// timeUntilGXPUnlocked 0.
			this.isInstall = true
			this.unlockTime = JsonHelper.getLongOrDefault(json, "uts", 0)
		} else {
			this.isInstall = false
		}

		// "tz" is read as text first so that an empty value or "-1" can be caught and replaced by
		// the device's raw offset in milliseconds.
		var tz = JsonHelper.getString(json, "tz")
		timezone = if (tz == "" || tz == "-1") {
			TimeZone.getDefault().rawOffset
		} else {
			JsonHelper.getInt("tz", json)
		}

		val blackPanther = JsonHelper.getDouble("list_points_orig", json)
		// The range is inclusive, so 0.5 and 1.0 are kept, while 0.0 or 1.5 become -1.0.
		blackPantherScore = if (blackPanther in .0001..1.0) blackPanther else -1.0

		val campJson = JsonHelper.getOptionalObject("camp", json)
		// campaign stays null unless a "camp" object is present.
		if(campJson != null) campaign = Campaign(campJson, false)
	}

	fun createPlayStoreIntent(): Intent {
		val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=$packageNumber"))
		// NEW_TASK lets the intent be started from a context that is not an activity.
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
		return intent
	}

    val choppedTitle: String
	    get() = TitleChopper.chopTitle(title)

    val shortTitle: String
	    get() = TitleChopper.chopTitle(title, 1)

    /**
     * Falls back to mixHigh when fullImg is empty.
     */
    val fullNetflixImage: String
        get() = if (fullImg.isNotEmpty()) fullImg else mixHigh

    open val gameBundle: Bundle
        get() {
            val bundleData = Bundle()
            bundleData.putString("OFFER_ID", offerId)
            bundleData.putString("TITLE", title)
            bundleData.putString("PID", packageNumber)
            bundleData.putString("NETWORK_ID", networkId)
            // Stored as the text "true" or "false".
            bundleData.putString("IS_DW", "" + isDiscover)

            // "NONE" is sent when there is no campaign.
            val campID = campaign?.campID ?: "NONE"
            bundleData.putString("CAMPAIGN", campID)
            return bundleData
        }

    /**
     * Prefers the large portrait (only when asked for), then the normal portrait, then imgURL,
     * skipping any that are empty.
     */
    fun getPortraitImage(large: Boolean) : String {
        return when {
            large && this.largePortraitImg.isNotEmpty() -> this.largePortraitImg
            this.portraitImg.isNotEmpty() -> this.portraitImg
            else -> this.imgURL
        }
    }

    /**
     * Clamped at 0, so a past unlock time reads as 0 and never as a negative value.
     */
    val timeUntilDelayedGameUnlocked: Long
        get() = (comingSoonUnlock - System.currentTimeMillis()).coerceAtLeast(0)

    val timeUntilGXPUnlocked : Long
        get() = (unlockTime - System.currentTimeMillis()).coerceAtLeast(0L)

    companion object {
        const val BADGES_CREATED = 1
        const val BADGES_UNLOCKED = 2
        const val BADGES_ACKNOWLEDGED = 3
        const val SHORT_TITLE_LENGTH = 22
    }

    val displayGameLevel: Int
        get() = gameLevel

    val gameValue: Long
        get() = gxp.toLong()

    val gameValueForLevel: Long
        get() = gxpForLevel.toLong()


    fun isURLCorrect(url: String?): Boolean {
        if (url == null) return false

        if (!url.contains("play.google.com") && !url.contains("market")) return false
        return if (!url.contains("id=")) true else url.contains(packageNumber)

    }

    /**
     * toInt keeps only the low 32 bits, so a Long outside the Int range does not come back
     * unchanged through gameValue.
     */
    fun setGameValues(value: Long, valueForLevel: Long) {
        this.gxp = value.toInt()
        this.gxpForLevel = valueForLevel.toInt()
    }

    /**
     * Gives level 4 as "5".
     */
    fun nextGameLevel(): String {
        return (gameLevel+1).toString()
    }

}
