/*
 * Shares a referral message carrying a store link and the user's invite code from AppUserInfo
 * through SMS, email, Facebook, WhatsApp, Instagram or the system share sheet. Each target has a
 * pair of methods, one using the appUrl field and one taking the link as an argument. The image
 * shares first call createSharePicture, which draws the invite code onto a 480 by 480 picture at
 * one shared external-storage path, then attach that file by file URI. Install checks run before
 * any intent is built, and the toasts shown on failure need the Context to be an Activity.
 */
package com.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;

import com.base.user.AppUserInfo;
import com.tellevio.india.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享相关
 */
public class ShareUtils {
    /**
     * Default link for the overloads without a url argument; it is a mutable static, so assigning
     * it changes the text of every later share.
     */
    public static String appUrl = "http://play.google.com/store/apps/details?id=com.earnrupees.india";

    /**
     * 通过短信进行分享
     */
    public static void shareBySms(Context context) {
        if (null == context) return;
        Intent sendIntent = null;
        // Above API 16 an ACTION_SENDTO intent on the bare smsto: URI opens the messaging app with
        // the body prefilled; older releases get ACTION_VIEW with the legacy SMS MIME type
        // instead.
        if (Build.VERSION.SDK_INT > 16) {
            sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            sendIntent.putExtra("sms_body",
                    String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!",appUrl, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
        } else {
            Uri uri = Uri.parse("smsto:");
            sendIntent = new Intent(Intent.ACTION_VIEW, uri);
            sendIntent.putExtra("sms_body",
                    String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", appUrl,AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
            sendIntent.setType("vnd.android-dir/mms-sms");
        }
        // startActivity throws when no messaging app handles the intent; the exception is logged
        // and reported with a toast.
        try {
            context.startActivity(sendIntent);
        } catch (Exception e) {
            FkLog.error("e: " + e.getLocalizedMessage());
            // The error toast casts the context to Activity, so a failing share from any other
            // Context throws out of this catch block.
            MessageUtils.showMessage((Activity) context, "Something wrong with your sms system.");
        }
    }

    /**
     * 通过短信进行分享
     */
    public static void shareBySms(Context context, String url) {
        if (null == context) return;
        Intent sendIntent = null;
        // Same as the overload above except that the given url fills the text and API 19, not 16,
        // is the threshold for ACTION_SENDTO.
        if (Build.VERSION.SDK_INT > 19) {
            sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            sendIntent.putExtra("sms_body",
                    String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", url, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
        } else {
            Uri uri = Uri.parse("smsto:");
            sendIntent = new Intent(Intent.ACTION_VIEW, uri);
            sendIntent.putExtra("sms_body",
                    String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!",url,AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
            sendIntent.setType("vnd.android-dir/mms-sms");
        }
        try {
            context.startActivity(sendIntent);
        } catch (Exception e) {
            FkLog.error("e: " + e.getLocalizedMessage());
            MessageUtils.showMessage((Activity) context, "Something wrong with your sms system.");
        }
    }

    /**
     * 通过邮件进行分享
     */
    public static void shareByEmail(Context context) {
        if (null == context) return;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("plain/text");
        // Only the subject and the referral text are filled in; the mail app is left to pick the
        // recipient.
        sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Earn Rupees – Free Recharge");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", appUrl, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context, though the
        // error toast below still casts to Activity.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(sendIntent);
        } catch (Exception e) {
            FkLog.error("e: " + e.getLocalizedMessage());
            MessageUtils.showMessage((Activity) context, "Something wrong with your mail system.");
        }
    }

    /**
     * 通过邮件进行分享
     */
    public static void shareByEmail(Context context, String url) {
        // Same as the overload above except that the given url replaces appUrl in the text.
        if (null == context) return;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("plain/text");
        sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Earn Rupees – Free Recharge");
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", url, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(sendIntent);
        } catch (Exception e) {
            FkLog.error("e: " + e.getLocalizedMessage());
            MessageUtils.showMessage((Activity) context, "Something wrong with your mail system.");
        }
    }

    /**
     * facebook分享
     */
    public static boolean shareToFacebook(Context context) {
        if (null == context) return false;
        boolean ret = false;
        // The install check uses the same "facebook" match as the candidate filter below, so when
        // it passes the target list normally has at least one entry.
        if (!hasFacebook(context)) {
            MessageUtils.showMessage((Activity) context, context.getString(R.string.app_not_installed, "Facebook"));
            return false;
        }

        try {
            // The picture is written before any intent is built; if it returns null, new
            // File(null) throws and the catch turns that into a false result.
            String filePath = createSharePicture(context);
            List<Intent> targets = new ArrayList<Intent>();
            Intent template = new Intent(Intent.ACTION_SEND);
            template.setType("image/jpeg");
            // Every activity that accepts a JPEG share is listed; those whose lowercased package
            // or class name contains "facebook" each get an explicit intent limited to their
            // package.
            List<ResolveInfo> candidates = context.getPackageManager().queryIntentActivities(template, 0);
            if (!candidates.isEmpty()) {
                for (ResolveInfo candidate : candidates) {
                    String packageName = candidate.activityInfo.packageName.toLowerCase();
                    String className = candidate.activityInfo.name.toLowerCase();
                    boolean shouldShare = packageName.contains("facebook") || className.contains("facebook");

                    if (shouldShare) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Earn Rupees – Free Recharge");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", appUrl, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                        intent.setPackage(candidate.activityInfo.packageName);
                        targets.add(intent);
                    }
                }
            }

            // The first match becomes the chooser's main intent and the rest go in
            // EXTRA_INITIAL_INTENTS, so the dialog offers only matching apps; an empty list makes
            // remove(0) throw, and the catch then returns false.
            Intent chooser = Intent.createChooser(targets.remove(0), "Select app to share");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[targets.size()]));//将其余的应用添加到chooser中
            context.startActivity(chooser);
            // true means only that the chooser was started, not that anything was posted.
            ret = true;
        } catch (Exception e) {
            FkLog.error(e.getLocalizedMessage());
        }

        return ret;
    }

    /**
     * facebook分享
     */
    public static boolean shareToFacebook(Context context, String url) {
        // Same as the overload above except that the given url replaces appUrl in the text.
        if (null == context) return false;
        boolean ret = false;
        if (!hasFacebook(context)) {
            MessageUtils.showMessage((Activity) context, context.getString(R.string.app_not_installed, "Facebook"));
            return false;
        }

        try {
            String filePath = createSharePicture(context);
            List<Intent> targets = new ArrayList<Intent>();
            Intent template = new Intent(Intent.ACTION_SEND);
            template.setType("image/jpeg");
            List<ResolveInfo> candidates = context.getPackageManager().queryIntentActivities(template, 0);
            if (!candidates.isEmpty()) {
                for (ResolveInfo candidate : candidates) {
                    String packageName = candidate.activityInfo.packageName.toLowerCase();
                    String className = candidate.activityInfo.name.toLowerCase();
                    boolean shouldShare = packageName.contains("facebook") || className.contains("facebook");

                    if (shouldShare) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Earn Rupees – Free Recharge");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!",url,AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                        intent.setPackage(candidate.activityInfo.packageName);
                        targets.add(intent);
                    }
                }
            }

            Intent chooser = Intent.createChooser(targets.remove(0), "Select app to share");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[targets.size()]));//将其余的应用添加到chooser中
            context.startActivity(chooser);
            ret = true;
        } catch (Exception e) {
            FkLog.error(e.getLocalizedMessage());
        }

        return ret;
    }

    /**
     * whatsApp分享
     */
    public static boolean shareToWhatsApp(Context context) {
        boolean ret = false;
        if (null == context) return false;
        // Presence is checked by package name before the picture is drawn, so a missing app shows
        // a toast and no file is written.
        if (!hasWhatsApp(context)) {
            MessageUtils.showMessage((Activity) context, context.getString(R.string.app_not_installed, "WhatsApp"));
            return false;
        }

        try {
            String filePath = createSharePicture(context);
            Uri uri = Uri.fromFile(new File(filePath));
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", appUrl, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
            // Limiting the intent to one package means the chooser can offer only that app; it is
            // still wrapped in a chooser titled "Share with".
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(sendIntent, "Share with"));
            ret = true;
        } catch (Exception e) {
            FkLog.error(e.getLocalizedMessage());
        }

        return ret;
    }

    /**
     * whatsApp分享
     */
    public static boolean shareToWhatsApp(Context context, String url) {
        boolean ret = false;
        if (null == context) return false;
        if (!hasWhatsApp(context)) {
            MessageUtils.showMessage((Activity) context, context.getString(R.string.app_not_installed, "WhatsApp"));
            return false;
        }

        try {
            String filePath = createSharePicture(context);
            Uri uri = Uri.fromFile(new File(filePath));
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", url, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
            sendIntent.setPackage("com.whatsapp");
            context.startActivity(Intent.createChooser(sendIntent, "Share with"));
            ret = true;
        } catch (Exception e) {
            FkLog.error(e.getLocalizedMessage());
        }

        return ret;
    }

    /**
     * instagram分享
     */
    public static boolean shareToInstagram(Context context) {
        boolean ret = false;
        if (null == context) return false;
        // Storage permission is checked first, and a false result returns with no message, leaving
        // any permission request to the caller.
        if (!canWriteStorage(context)) {
            return false;
        }

        if (!hasInstagram(context)) {
            MessageUtils.showMessage((Activity) context, context.getString(R.string.app_not_installed, "Instagram"));
            return false;
        }

        try {
            String filePath = createSharePicture(context);
            Uri uri = Uri.fromFile(new File(filePath));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", appUrl, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
            share.setPackage("com.instagram.android");
            // Unlike the other image shares, this starts the package-limited intent directly, with
            // no chooser.
            context.startActivity(share);
            ret = true;
        } catch (Exception e) {
            FkLog.error(e.getLocalizedMessage());
        }

        return ret;
    }

    /**
     * instagram分享
     */
    public static boolean shareToInstagram(Context context, String url) {
        boolean ret = false;
        if (null == context) return false;
        if (!canWriteStorage(context)) {
            return false;
        }

        if (!hasInstagram(context)) {
            MessageUtils.showMessage((Activity) context, context.getString(R.string.app_not_installed, "Instagram"));
            return false;
        }

        try {
            String filePath = createSharePicture(context);
            Uri uri = Uri.fromFile(new File(filePath));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", url, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
            share.setPackage("com.instagram.android");
            context.startActivity(share);
            ret = true;
        } catch (Exception e) {
            FkLog.error(e.getLocalizedMessage());
        }

        return ret;
    }

    /**
     * 是否安装facebook
     */
    public static boolean hasFacebook(Context context) {
        Intent template = new Intent(Intent.ACTION_SEND);
        template.setType("image/jpeg");
        PackageManager pm = context.getPackageManager();
        // Same query and name match as shareToFacebook, stopping at the first hit; the two must
        // stay in step, or the share can reach an empty target list.
        List<ResolveInfo> resolves = pm.queryIntentActivities(template, 0);
        boolean hasFbInstalled = false;
        if (!resolves.isEmpty()) {
            for (ResolveInfo res : resolves) {
                final String packageName = res.activityInfo.packageName.toLowerCase();
                final String className = res.activityInfo.name.toLowerCase();
                boolean isFB = packageName.contains("facebook") || className.contains("facebook");

                if (isFB) {
                    hasFbInstalled = true;
                    break;
                }
            }
        }

        return hasFbInstalled;
    }

    /**
     * 是否安装Instagram
     */
    public static boolean hasInstagram(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.instagram.android");
        share.setType("image/*");
        PackageManager pm = context.getPackageManager();
        // resolveActivity returns null when the package is absent or has no activity for an image
        // share, so one call checks both.
        ResolveInfo resInfo = pm.resolveActivity(share, 0);
        return resInfo != null;
    }

    /**
     * 是否安装WhatsApp
     */
    public static boolean hasWhatsApp(Context context) {
        PackageManager packageManger = context.getPackageManager();

        boolean installed;
        try {
            // Only the package's presence is checked, not whether it can receive an image.
            packageManger.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * 分享自定义内容，用户可在弹窗中选择分享程序
     */
    public static void shareText(Context context) {
        if (null == context) return;
        try {
            // No package or chooser is set, so the system picks the handler or asks the user; when
            // none exists the exception is only logged.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("I'm currently using Earn Rupees which gives me free airtime for trying new apps: %s . You can input referral code %s to earn your first Rupee!", appUrl, AppUserInfo.INSTANCE.getUserInfo().getInviteCode()));
            context.startActivity(intent);
        } catch (Exception e) {
            FkLog.error(e.getLocalizedMessage());
        }
    }

    /**
     * 生成分享的图片，失败时返回null
     */
    private static String createSharePicture(Context context) {
        String picturePath = null;
        // Every call reuses this one file under the external storage root, so each new picture
        // replaces the previous one.
        String filePath = Environment.getExternalStorageDirectory() + "/mPocket/sharepic.jpg";
        File file = new File(filePath);

        // A failed mkdirs is not reported here; the isDirectory check below then skips drawing and
        // null is returned.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if (file.getParentFile().isDirectory()) {
            // The old file is deleted and recreated empty before drawing; an IOException while
            // creating it returns null.
            if (file.exists()) {
                file.delete();
            }

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return picturePath;
            }

            BitmapFactory.Options bfo = new BitmapFactory.Options();
            bfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Resources res = context.getResources();
            if (res != null) {
                Bitmap bitmap = null;
                // The canvas is 480 by 480 ARGB; if BitmapUtils returns null, nothing is drawn or
                // saved and null is returned.
                bitmap = BitmapUtils.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    String ref_code = AppUserInfo.INSTANCE.getUserInfo().getInviteCode();
                    Canvas cas = new Canvas(bitmap);
                    Paint pt = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Paint ptTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
                    ptTxt.setColor(Color.WHITE);
                    // Text size is scaled so the invite code is about 80 pixels wide: width w
                    // measured at default size s gives a new size of 80 / w × s, e.g. s 12 and w
                    // 40 give 24.
                    float txtWidth = ptTxt.measureText(ref_code);
                    ptTxt.setTextSize(80f / txtWidth * ptTxt.getTextSize());
                    ptTxt.setTextAlign(Paint.Align.CENTER);
                    Rect bounds = new Rect();
                    ptTxt.getTextBounds(ref_code, 0, ref_code.length(), bounds);
                    Paint.FontMetricsInt fontMetrics = ptTxt.getFontMetricsInt();
                    // Centres the text vertically in a 24-pixel band that starts at y 392: with
                    // top -30 and bottom 8 the text is 38 high, so the baseline is 392 + (24 − 38)
                    // / 2 + 30 = 415.
                    int baseline = (392 + (24 - fontMetrics.bottom + fontMetrics.top) / 2) - fontMetrics.top;
                    Rect sourceRect = new Rect(0, 0, 480, 480);

                    // The background is scaled into the full 480 square and drawn first, so the
                    // code lands on top of it; a missing resource leaves a transparent background.
                    Bitmap photoBitmap = BitmapUtils.decodeResource(context, R.mipmap.instagram_image);
                    if (photoBitmap != null) {
                        cas.drawBitmap(photoBitmap, null, sourceRect, pt);
                    }

                    // With CENTER alignment, x 310 is the horizontal middle of the code, not its
                    // left edge.
                    cas.drawText(ref_code, 310, baseline, ptTxt);

                    BitmapUtils.saveBitmap(bitmap, filePath);
                    picturePath = filePath;
                }
            }
        }

        return picturePath;
    }

    private static boolean canWriteStorage(Context context) {
        // Before API 23 storage permission is granted at install time, so only later releases need
        // the runtime check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
