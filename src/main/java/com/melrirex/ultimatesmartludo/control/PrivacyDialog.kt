/*
 * Shows the privacy consent text with a REVIEW button (true) and an AGREE button (false). REVIEW
 * opens the policy link and AGREE stores consent. remove() shows the player screen buttons again
 * and sets consent flags whenever the dialog leaves the stage.
 */
package com.melrirex.ultimatesmartludo.control

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.games.common.EventName
import com.games.common.Developer
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.SoundEffect
import com.melrirex.ultimatesmartludo.StringKey

class PrivacyDialog( private val main: LudoGame) : GameDialog( main, "") {

    init {
        contentTable.defaults().pad(10f, 0f, 10f, 0f)
        titleLabel.setText(translate( StringKey.PRIVACY_POLICY))
        titleLabel.setAlignment(1)

        val consentText = Label(translate( StringKey.CONSENT_DIALOG_TEXT), main.assets.skin)
        consentText.setAlignment(1)
        consentText.setWrap(true)
        contentTable.add(consentText).width(455f).row()

        buttonTable.defaults().pad(15f)
        val yesButton = TextButton(translate( StringKey.REVIEW), main.assets.skin)
        setObject(yesButton, true)
        buttonTable.add(yesButton).height(70f)

        val noButton = TextButton(translate( StringKey.AGREE), main.assets.skin)
        setObject(noButton, false)
        buttonTable.add(noButton).height(70f)
    }

    /**
     * Records the review event before opening the link. If anything in the try block throws, a log
     * event named with an "_E" suffix records the URL and the exception message, which is empty
     * when the message is null.
     */
    private fun openPolicyUrl() {
        try {
            val policyUrl = Developer.FEW_ARGS.policyUrl
            main.platformServices.trackEvent(EventName.PRIVACY_POLICY_REVIEWED, Pair("Policy URL", policyUrl))
            Gdx.net.openURI(policyUrl)
        } catch (exception: Exception) {
            // The URL is read again because the try block's local variable is not in scope here.
            val policyUrl = Developer.FEW_ARGS.policyUrl
            main.platformServices.logEvent((EventName.REVIEW_POLICY_EXCEPTION.name + "_E"), Pair("Policy URL", policyUrl), Pair("Exception", exception.message.orEmpty()))
        }

    }

    override fun result(`object`: Any?) {
        main.soundManager.play2(SoundEffect.CLICK)
        if (`object` as Boolean) {
            openPolicyUrl()
            // The review path closes the dialog without recording acceptance. Only AGREE calls
            // setConsent(true).
            cancel()

        }else {
            main.prefs.setConsent(true)
            main.platformServices.trackEvent(EventName.PRIVACY_POLICY_AGREED)
        }
    }

    /**
     * Runs on any removal from the stage, not only after AGREE, so the buttons become visible and
     * the flags are set before the base removal.
     */
    override fun remove(): Boolean {
        main.playerScreen.setButtonsVisible(true)
        main.platformServices.setConsentFlags(false, true)
        return super.remove()
    }

}
