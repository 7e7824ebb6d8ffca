/*
 * Shows a long toast for a failed request. Messages containing "timed out" get a fixed
 * network-timeout text, and anything else is mapped from its numeric error code to a fixed English
 * sentence. showError is the only public entry; it picks one of the two private toast builders and
 * shows nothing when the context is null. The message text only picks the branch, and the shown
 * text never includes it.
 */
package com.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Because an empty or null message is replaced by "timed out", a missing message always yields
     * the timeout toast, whatever the code. For example, (500, null) and (404, "Read timed out")
     * both show the timeout text, while (404, "HTTP 404") shows the sentence for code 404.
     */
    public static void showError(Context context, int error, String message) {
        if(TextUtils.isEmpty(message)){
            message = "timed out";
        }
        // The match is case-sensitive, so "Timed out" does not count and goes to the code lookup.
        if (!TextUtils.isEmpty(message) && message.contains("timed out") && context != null) {
            showTimeoutToast(context);
        } else if (context != null) {
            showErrorToast(context, error, message);
        }
    }

    private static void showTimeoutToast(Context context) {
            Toast.makeText(context, "Request Timeout, Please check your network.", Toast.LENGTH_LONG).show();
    }

    private static void showErrorToast(Context context, int error, String message) {
        String tip = "";
        // Codes are not in numeric order, so search the whole switch before adding one; a
        // duplicate case label would not compile.
        switch (error) {
            case 500:
                tip = "Sorry, your operation is incorrect, please try again or contact us.";
                break;
            case 404:
                tip = "Please check your network connection.";
                break;
            case 605:
                tip = "Please refresh and retry.";
                break;
            case 606:
                tip = "Don't request repeatedly.";
                break;
            case 704:
                tip = "Sorry, not found app's config, please try again or contact us.";
                break;
            case 705:
                tip = "Sorry, there's something wrong with your name, please contact us.";
                break;
            case 480:
                tip = "Sorry,your account information is incorrect.";
                break;
            case 441:
                tip = "Sorry,some field in your request is missing";
                break;
            case 442:
                tip = "Sorry,some field in your request is our reserved word";
                break;
            case 443:
                tip = "Sorry,some information in your request is missing,please try again!";
                break;
            case 446:
                tip = "Sorry，some of your account information is not valid，please try again";
                break;
            case 447:
                tip = "Sorry, the data format is not correct, please check and try again";
                break;
            case 449:
                tip = "Sorry, order status error, please try again or contact us.";
                break;
            case 608:
                // The texts for 608, 600 and 512 speak of Rupees earned from tasks.
                tip = "You have got Rupees from this task before.";
                break;
            case 699:
                tip = "Sorry, some operations are not legal.";
                break;
            case 448:
                tip = "Sorry, your user code may have problems, please try again or contact us.";
                break;
            case 600:
                tip = "Sorry, more Rupeess are needed. Please earn some in Task panel.";
                break;
            case 612:
                tip = "Sorry, your apprentice number reach a limit, can't invite more guys.";
                break;
            case 613:
                tip = "Can not use referral code of your own.";
                break;
            case 611:
                tip = "Sorry, invitation not exist or not have corresponding user.";
                break;
            case 801:
                tip = "Sorry, there is somethings wrong with device.";
                break;
            case 451:
                tip = "Sorry, you should verify your mobile number first.";
                break;
            case 1001:
                tip = "Sorry,can't connect to carrier.";
                break;
            case 1002:
                tip = "Sorry,can't request verify repeatedly in 5 minutes.";
                break;
            case 1003:
                tip = "Sorry,verify failed, code or request id maybe incorrect.";
                break;
            case 450:
                tip = "Sorry, input data format is not invalid, please try again.";
                break;
            case 614:
                tip = "Can not use your friend's referral code.";
                break;
            case 802:
                tip = "Sorry, you are not allow to do this action.";
                break;
            case 1004:
                tip = "Sorry,this tel number has been verified too many times.";
                break;
            case 1005:
                tip = "Sorry,this user id has been verified.";
                break;
            case 1006:
                tip = "Sorry,account information cannot be found";
                break;
            // 602, 603 and 604 all ask the user to log in again, with slightly different wording.
            case 602:
                tip = "Something wrong with the current login. Please login again.";
                break;
            case 603:
                tip = "Something wrong with this current login. Please login again.";
                break;
            case 604:
                tip = "Something is wrong with your account. Please login again.";
                break;
            case 609:
                // 609 and 700 both point the user to another app version.
                tip = "Sorry, client version not in our version list,please download other version.";
                break;
            case 700:
                tip = "Please download our latest version from AppStore.";
                break;
            case 601:
                tip = "This gift has been sold out, please try another or wait for some hours.";
                break;
            case 445:
                tip = "Sorry,you do not have permission to do this.";
                break;
            case 940:
                // 940, 931, 941 and 944 carry offer-wall callback texts.
                tip = "Sorry, offer wall callback not support this offer wall type.";
                break;
            case 931:
                tip = "Sorry, the uuid in request already in our record, don't callback duplicated";
                break;
            case 941:
                tip = "Sorry, your request amount large then limit.";
                break;
            case 944:
                tip = "Sorry, we sorry to tell you ,your request not pass the validation.";
                break;
            case 460:
                tip = "Sorry, client try to purchase apps not available or not added.";
                break;
            case 512:
                tip = "Sorry, due to the error can not increase the Rupeess,please try again or contact us.";
                break;
            case 949:
                tip = "Sorry, you can't sign up too much.";
                break;
            // Any code not listed, including 0 or a negative value, lands here; for example, 999
            // shows the generic retry sentence.
            default:
                tip = "Sorry, some error occurred, please retry!";
                break;
        }
        // Every branch of the switch sets tip, so the toast never shows the empty starting value.
        Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
    }
}
