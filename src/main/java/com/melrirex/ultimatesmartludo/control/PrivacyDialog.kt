package com.melrirex.ultimatesmartludo.control

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.games.common.AnalyticsEvent
import com.games.common.Developer
import com.melrirex.ultimatesmartludo.LudoGame
import com.melrirex.ultimatesmartludo.SoundEffect
import com.melrirex.ultimatesmartludo.StringKey

class PrivacyDialog( main: LudoGame) : GameDialog( main) {

    init {
        e().defaults().a(10f, 0f, 10f, 0f)
        titleLabel.a(translate( StringKey.PRIVACY_POLICY))
        titleLabel.setAlignment(1)

        val consentText = Label(translate( StringKey.CONSENT_DIALOG_TEXT), main.assets.skin)
        consentText.setAlignment(1)
        consentText.b(true)
        e().add(consentText).j(455f).g()

        d().defaults().c(15f)
        val yesButton = TextButton(translate( StringKey.REVIEW), main.assets.skin)
        // REVIEW yields true and AGREE yields false; result() branches on that Boolean.
        a(yesButton, true)
        d().add(yesButton).a(70f)

        val noButton = TextButton(translate( StringKey.AGREE), main.assets.skin)
        a(noButton, false)
        d().add(noButton).a(70f)
    }

    private fun openPolicyUrl() {
        try {
            val policyUrl = Developer.FEW_ARGS.policyUrl
            main.platformServices.logEventWithParams(AnalyticsEvent.PRIVACY_POLICY_REVIEWED, Pair("Policy URL", policyUrl))
            Gdx.net.openURI(policyUrl)
        } catch (exception: Exception) {
            val policyUrl = Developer.FEW_ARGS.policyUrl
            // The event name is the enum name with "_E" appended.
            main.platformServices.logCustomEvent((AnalyticsEvent.REVIEW_POLICY_EXCEPTION.name + "_E"), Pair("Policy URL", policyUrl), Pair("Exception", exception.message.orEmpty()))
        }

    }

    override fun result(`object`: Any?) {
        main.soundManager.play2(SoundEffect.CLICK)
        if (`object` as Boolean) {
            openPolicyUrl()
            // The review path closes the dialog without recording acceptance. Only AGREE calls
            // setPolicyAccepted(true).
            cancel()

        }else {
            main.prefs.setPolicyAccepted(true)
            main.platformServices.logEvent(AnalyticsEvent.PRIVACY_POLICY_AGREED)
        }
    }

    /**
     * This runs however the dialog leaves the stage, so player screen controls are always
     * re-enabled here.
     */
    override fun remove(): Boolean {
        main.playerScreen.setControlsEnabled(true)
        main.platformServices.updateConsent(false, true)
        return super.remove()
    }

}
