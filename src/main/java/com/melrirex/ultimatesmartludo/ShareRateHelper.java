/*
 * Opens the share chooser, the rate page and the more-games page from store links, and records
 * each attempt in Crashlytics Answers and Firebase Analytics. The constructor builds the links
 * once, based on the configured store and on whether that store's app is installed on the device.
 * Each action logs an event and starts an activity. If starting fails, it logs the same event name
 * with "_E", rebuilds the links as if the store app were absent, and tries again only if some
 * activity resolves the fallback intent. A second failure logs "_E2". logGameLaunched reports the
 * store and the QA flag for the launch.
 */
package com.melrirex.ultimatesmartludo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.games.common.EventName;
import com.games.common.StoreLinks;
import com.games.common.StoreLinksFactory;

import com.badlogic.gdx.Gdx;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ShareRateHelper {

    private final Activity activity;
    private final StoreLinks linkConfigs;
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * The firebaseAnalytics field must be assigned before linkConfigs is built. When the store app
     * is missing, isAppInstalled logs through that field, and it would be null otherwise.
     */
    public ShareRateHelper(Activity activity,FirebaseAnalytics firebaseAnalytics) {
        this.activity = activity;
        this.firebaseAnalytics=firebaseAnalytics;
        // The links depend on three inputs: the configured store, whether that store's package is
        // installed, and this app's package name.
        this.linkConfigs = StoreLinksFactory.create(StoreConfig.getStore(),isAppInstalled(StoreConfig.getStore().getStorePackage(), activity),activity.getPackageName());

    }

    /**
     * Builds a plain-text send intent with the app name as the subject and the URL embedded in the
     * recommendation text. The intent is only built here, not started.
     */
    private final Intent createShareIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this game\n\n" + url + " \n\n");
        return intent;
    }

    /**
     * Unlike the rate and more-games actions, this one catches any Exception on the first attempt,
     * not only ActivityNotFoundException.
     */
    public final void shareGame() {
        try {
            Intent intent = createShareIntent(linkConfigs.getShareUrl());
            // The click is logged before the chooser starts, so it is counted even when the start
            // then fails.
            Answers.getInstance().logCustom(new CustomEvent(EventName.SHARE_CLICKED.name())
                            .putCustomAttribute("Platform", Gdx.app.getType().name())
                            .putCustomAttribute("URL", linkConfigs.getShareUrl()));
            Bundle share_bundle=new Bundle();
            share_bundle.putString("Platform", Gdx.app.getType().name());
            share_bundle.putString("URL", linkConfigs.getShareUrl());
            firebaseAnalytics.logEvent(EventName.SHARE_CLICKED.name(),share_bundle);


            // A chooser is shown, rather than the send intent being fired directly, so the user
            // picks the target app.
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            // Failures of the first attempt share the event name with a "_E" suffix and carry the
            // exception message.
            Answers.getInstance().logCustom(new CustomEvent(EventName.SHARE_CLICKED.name()+"_E")
                            .putCustomAttribute("Platform", Gdx.app.getType().name())
                            .putCustomAttribute("URL", linkConfigs.getShareUrl())
                            .putCustomAttribute("Exception", e.getMessage())
            );
            Bundle share_bundle=new Bundle();
            share_bundle.putString("Platform", Gdx.app.getType().name());
            share_bundle.putString("URL", linkConfigs.getShareUrl());
            share_bundle.putString("Exception", e.getMessage());
            firebaseAnalytics.logEvent(EventName.SHARE_CLICKED.name()+"_E",share_bundle);

            // retry with the links built as if the store app were not installed
            StoreLinks fallbackLinks=StoreLinksFactory.create(StoreConfig.getStore(),false,activity.getPackageName());
            Intent intent = createShareIntent(fallbackLinks.getShareUrl());
            // resolveActivity returns null when no installed app can handle the send intent. In
            // that case the fallback is skipped silently, without a further event.
            ComponentName cn=intent.resolveActivity(activity.getPackageManager());
            if (cn != null)
            {
                try {
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                } catch (ActivityNotFoundException e2) {
                    Answers.getInstance().logCustom(new CustomEvent(EventName.SHARE_CLICKED.name() + "_E2")
                                    .putCustomAttribute("Platform", Gdx.app.getType().name())
                                    .putCustomAttribute("URL", fallbackLinks.getShareUrl())
                                    .putCustomAttribute("Exception", e2.getMessage())
                    );
                    Bundle share_bundle2=new Bundle();
                    share_bundle2.putString("Platform", Gdx.app.getType().name());
                    share_bundle2.putString("URL", fallbackLinks.getShareUrl());
                    share_bundle2.putString("Exception", e2.getMessage());
                    firebaseAnalytics.logEvent(EventName.SHARE_CLICKED.name()+"_E2",share_bundle2);



                }
            }
        }
    }

    /**
     * Only ActivityNotFoundException is caught here. Any other exception from parsing, logging or
     * starting propagates to the caller.
     */
    public final void openRateGame()  {

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkConfigs.getRateUrl()));
            Answers.getInstance().logCustom(new CustomEvent(EventName.RATE_GAME_CLICKED.name())
                            .putCustomAttribute("Platform", Gdx.app.getType().name())
                            .putCustomAttribute("URL", linkConfigs.getRateUrl()));

            Bundle rate_game_bundle=new Bundle();
            rate_game_bundle.putString("Platform", Gdx.app.getType().name());
            rate_game_bundle.putString("URL", linkConfigs.getRateUrl());
            firebaseAnalytics.logEvent(EventName.RATE_GAME_CLICKED.name(),rate_game_bundle);


            // NO_HISTORY keeps the store page out of the back stack once the user leaves it.
            // NEW_DOCUMENT combined with MULTIPLE_TASK opens it as its own task each time.
            intent.addFlags(getNewTaskFlags());
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Answers.getInstance().logCustom(new CustomEvent(EventName.RATE_GAME_CLICKED.name()+"_E")
                            .putCustomAttribute("Platform", Gdx.app.getType().name())
                            .putCustomAttribute("URL", linkConfigs.getRateUrl())
                            .putCustomAttribute("Exception", e.getMessage())
            );
            Bundle rate_game_bundle=new Bundle();
            rate_game_bundle.putString("Platform", Gdx.app.getType().name());
            rate_game_bundle.putString("URL", linkConfigs.getRateUrl());
            rate_game_bundle.putString("Exception", e.getMessage());
            firebaseAnalytics.logEvent(EventName.RATE_GAME_CLICKED.name()+"_E",rate_game_bundle);


            StoreLinks fallbackLinks=StoreLinksFactory.create(StoreConfig.getStore(),false,activity.getPackageName());
            // The fallback intent is started without getNewTaskFlags(), so it opens in the calling
            // activity's task.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackLinks.getRateUrl()));
            ComponentName cn=intent.resolveActivity(activity.getPackageManager());

            if (cn != null)
            {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    // A "_E2" event means both the primary and the fallback link failed to start
                    // even though an activity resolved.
                    Answers.getInstance().logCustom(new CustomEvent(EventName.RATE_GAME_CLICKED.name() + "_E2")
                                    .putCustomAttribute("Platform", Gdx.app.getType().name())
                                    .putCustomAttribute("URL", fallbackLinks.getRateUrl())
                                    .putCustomAttribute("Exception", e2.getMessage())
                    );

                    Bundle rate_game_bundle2=new Bundle();
                    rate_game_bundle2.putString("Platform", Gdx.app.getType().name());
                    rate_game_bundle2.putString("URL", fallbackLinks.getRateUrl());
                    rate_game_bundle2.putString("Exception", e2.getMessage());
                    firebaseAnalytics.logEvent(EventName.RATE_GAME_CLICKED.name()+"_E2",rate_game_bundle2);



                }
            }
        }
    }

    /**
     * Follows the same primary-then-fallback flow as openRateGame, using the more-games URL.
     */
    public final void openMoreGames() {
        Log.d("robin more games clicked","robin more games clicked");

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkConfigs.getMoreGamesUrl()));
            // The flags are added before the logging and the start, so the primary more-games page
            // opens in its own task.
            intent.addFlags(getNewTaskFlags());
            Answers.getInstance().logCustom(new CustomEvent(EventName.MORE_GAMES_CLICKED.name())
                            .putCustomAttribute("Platform", Gdx.app.getType().name())
                            .putCustomAttribute("URL", linkConfigs.getMoreGamesUrl())
            );
            Bundle more_games_bundle=new Bundle();
            more_games_bundle.putString("Platform", Gdx.app.getType().name());
            more_games_bundle.putString("URL", linkConfigs.getMoreGamesUrl());
            firebaseAnalytics.logEvent(EventName.MORE_GAMES_CLICKED.name(),more_games_bundle);
            activity.startActivity(intent);
        }  catch (ActivityNotFoundException e) {
            Answers.getInstance().logCustom(new CustomEvent(EventName.MORE_GAMES_CLICKED.name()+"_E")
                            .putCustomAttribute("Platform", Gdx.app.getType().name())
                            .putCustomAttribute("URL", linkConfigs.getMoreGamesUrl())
                            .putCustomAttribute("Exception", e.getMessage())
            );
            Bundle more_games_bundle=new Bundle();
            more_games_bundle.putString("Platform", Gdx.app.getType().name());
            more_games_bundle.putString("URL", linkConfigs.getMoreGamesUrl());
            more_games_bundle.putString("Exception", e.getMessage());
            firebaseAnalytics.logEvent(EventName.MORE_GAMES_CLICKED.name()+"_E",more_games_bundle);

            StoreLinks fallbackLinks=StoreLinksFactory.create(StoreConfig.getStore(),false,activity.getPackageName());
            // As with rating, the fallback is started without the new-task flags.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackLinks.getMoreGamesUrl()));
            ComponentName cn=intent.resolveActivity(activity.getPackageManager());

            if (cn != null) {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    Answers.getInstance().logCustom(new CustomEvent(EventName.MORE_GAMES_CLICKED.name() + "_E2")
                                    .putCustomAttribute("Platform", Gdx.app.getType().name())
                                    .putCustomAttribute("URL", fallbackLinks.getMoreGamesUrl())
                                    .putCustomAttribute("Exception", e2.getMessage())
                    );

                    Bundle more_games_bundle2=new Bundle();
                    more_games_bundle2.putString("Platform", Gdx.app.getType().name());
                    more_games_bundle2.putString("URL", fallbackLinks.getMoreGamesUrl());
                    more_games_bundle2.putString("Exception", e2.getMessage());
                    firebaseAnalytics.logEvent(EventName.MORE_GAMES_CLICKED.name() + "_E2", more_games_bundle2);
                }
            }
        }
    }

    /**
     * Either branch yields the same combination: NO_HISTORY, NEW_DOCUMENT and MULTIPLE_TASK.
     */
    private final int getNewTaskFlags() {
        int flags;
        if (Build.VERSION.SDK_INT >= 21) {
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        } else {

            flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

        }

        return flags;
    }

    /**
     * The parameter is a package name. The method returns true as soon as the package manager
     * knows it. On NameNotFoundException it logs an APP_NOT_FOUND "_E" event with that name and
     * returns false.
     */
    private final boolean isAppInstalled(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;

        try {
            // GET_ACTIVITIES only widens the returned info. Only whether the call throws matters
            // here.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

            Answers.getInstance().logCustom(new CustomEvent(EventName.APP_NOT_FOUND.name()+"_E")
                            .putCustomAttribute("Application Package", uri)
                           );

            Bundle app_bundle=new Bundle();
            app_bundle.putString("Application Package", uri);
            firebaseAnalytics.logEvent(EventName.APP_NOT_FOUND.name()+"_E",app_bundle);
            isInstalled = false;


        }

        return isInstalled;
    }

    public final void logGameLaunched() {
        try {
            // never runs; lets the checked exception below be caught
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }

            // Answers receives the QA flag as a string, while the Firebase bundle below stores it
            // as a boolean.
            Answers.
                    getInstance().
                    logCustom(new CustomEvent(EventName.GAME_LAUNCHED.name()).
                            putCustomAttribute("Downloaded From", StoreConfig.getStore().name()).
                            putCustomAttribute("QA Cheats", String.valueOf(StoreConfig.isEnabled())).
                            putCustomAttribute("Version Name","1.0.7") );

            // This mirrors the Answers event, using the same keys for Firebase Analytics.
            Bundle launched_bundle=new Bundle();
            launched_bundle.putString("Downloaded From", StoreConfig.getStore().name());
            launched_bundle.putBoolean("QA Cheats",StoreConfig.isEnabled());
            launched_bundle.putString("Version Name","1.0.7");
            firebaseAnalytics.logEvent(EventName.GAME_LAUNCHED.name(),launched_bundle);
        } catch (PackageManager.NameNotFoundException e) {
            // This failure variant repeats the launch attributes and adds the exception message
            // under "Exception".
            Answers.
                    getInstance().
                    logCustom(new CustomEvent(EventName.GAME_LAUNCHED.name()+"_E").
                            putCustomAttribute("Downloaded From", StoreConfig.getStore().name()).
                            putCustomAttribute("QA Cheats", String.valueOf(StoreConfig.isEnabled())).
                            putCustomAttribute("Version Name","1.0.7").
                            putCustomAttribute("Exception",  e.getMessage())
                    );

            Bundle launched_bundle2=new Bundle();
            launched_bundle2.putString("Downloaded From", StoreConfig.getStore().name());
            launched_bundle2.putBoolean("QA Cheats",StoreConfig.isEnabled());
            launched_bundle2.putString("Version Name","1.0.7");
            launched_bundle2.putString("Exception",e.getMessage());
            firebaseAnalytics.logEvent(EventName.GAME_LAUNCHED.name()+"_E",launched_bundle2);


        }

    }
}
