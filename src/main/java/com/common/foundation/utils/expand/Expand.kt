/*
 * Shared top-level helpers for the app's UI and input code: toasts, soft-keyboard control, input
 * validation, number, date and masking formatters, styled spans for TextViews, Glide loading, and
 * intents that open the dialer, mail, SMS, browser or a file viewer. Most helpers are stateless
 * and read App.appContext or the passed Context. The only shared state is the pair of lazily built
 * error values near the end, which setCustomError uses through getErrorImageSpan. Intent helpers
 * route through executeIntent, which adds FLAG_ACTIVITY_NEW_TASK and logs failures rather than
 * throwing. The exceptions are openUrlViaSystemBrowser and getContactAndPhone, which handle the
 * system themselves.
 */
package com.common.foundation.utils.expand

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.common.foundation.utils.text.InputUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutToastViewBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

const val TAG = "EXPAND"

const val DEBUG = true

/**
 * Matches 11 digits starting with 1, or 10 digits whose first digit is anything but 1. For
 * example, "15512345678" and "5512345678" pass, and "1551234567" fails.
 */
const val mobileRegex = "^[1]\\d{10}\$|^[234567890]\\d{9}\$"

/**
 * Looser form of mobileRegex that accepts any 10 or 11 digits, with no rule on the first digit.
 */
const val mobileRegexPattern = "^\\d{10,11}\$"

/**
 * ALL_CHARACTERS_SIZE must equal this string's length (26 + 26 + 10 = 62), so the two must change
 * together.
 */
const val ALL_CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
const val ALL_CHARACTERS_SIZE = 62

const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
const val PACKAGE_NAME_FACEBOOK_LITE = "com.facebook.lite"

private val PACKAGENAME_GOOGLE_PLAY = "com.android.vending"

const val FORMAT_DATE_PATTERN_1 = "dd/MM HH:mm"
const val FORMAT_DATE_PATTERN_2 = "dd/MM"
const val FORMAT_DATE_PATTERN_3 = "yyyy/MM/dd"
const val FORMAT_DATE_PATTERN_4 = "yyyy/MM/dd HH:mm:ss"
const val FORMAT_DATE_PATTERN_5 = "yyyy/MM/dd HH:mm"
const val FORMAT_DATE_PATTERN_6 = "d"
const val FORMAT_DATE_PATTERN_7 = "dd/MM/yyyy"

/**
 * Builds a system Toast but replaces its view with the inflated custom layout, centred on screen.
 * Any failure while building or showing it is only logged.
 */
private fun toast(content: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    try {
        val toast = Toast.makeText(App.appContext, content, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration

        // The text is set on the custom layout's TextView because the replaced default view would
        // otherwise display it.
        val toastViewBinding = LayoutToastViewBinding.inflate(LayoutInflater.from(App.appContext))
        toastViewBinding.tvToastText.text = content
        toast.view = toastViewBinding.root
        toast.show()
    } catch (e: Exception) {
        Log.e("debug_toast", "exception = $e")
    }
}

/**
 * Resolves the string resource first, so an invalid id is swallowed here instead of reaching the
 * private toast.
 */
fun toast(stringId: Int, duration: Int = Toast.LENGTH_SHORT) {
    try {
        toast(App.appContext.getString(stringId), duration)
    } catch (e: Exception) {
    }
}

/**
 * Empty strings are dropped so that no blank toast appears.
 */
fun toast(str: String) {
    if (str.isEmpty()) return
    try {
        toast(str, Toast.LENGTH_SHORT)
    } catch (e: Exception) {
    }
}

/**
 * Uses the decor view's window token, so the keyboard closes whichever view in the activity
 * currently holds focus.
 */
fun hideSoftInput(activity: Activity) {
    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}

/**
 * SHOW_IMPLICIT asks the IME to show without forcing it. Failures are reported to Crashlytics
 * instead of crashing the caller.
 */
fun showSoftInput(view: View) {
    try {
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } catch (e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(Exception("showSoftInput failed:", e))
    }
}

/**
 * A null EditText or null text yields "", so callers never need a null check.
 */
fun EditText?.getContent(): String {
    return this?.text?.toString()?.trim() ?: ""
}

fun EditText?.getAmount(): Double {
    return try {
        getContent().toDouble()
    } catch (e: Exception) {
        0.0
    }
}

fun TextView?.getContent(): String {
    return (this?.text?.toString() ?: "").trim()
}

@JvmName("getEditTextContent")
fun getContent(editText: EditText?): String = editText.getContent()

/**
 * The trimmed text, as getContent gives it.
 */
val EditText.content: String
    @JvmName("contentOf") get() = getContent()

/**
 * Removes every comma but does not trim. For example, "1,234.50" becomes "1234.50" and a null view
 * gives "".
 */
fun TextView?.getFilterCommaContent(): String {
    return (this?.text?.toString()?.replace(",", ""))?:""
}

/**
 * Counts the digits of the formatted price. For example, 1234.567 formats to "1,234.57", and
 * dropping ',' and '.' leaves "123457", so the result is 6. Null counts as 0.0, giving 1.
 */
fun Double?.amountLength(): Int {
    return (formatPrice(this ?: 0.0).replace(",", "").replace(".", "")).length
}

/**
 * Whitespace-only text counts as unavailable, just like null or "".
 */
fun isAvailable(content: String?): Boolean {
    return !content.isNullOrEmpty() && content.trim().isNotEmpty()
}

/**
 * Zero in either timestamp marks the range as unset.
 */
fun isDateAvailable(startDate: Long,endDate: Long): Boolean {
    return startDate != 0L && endDate != 0L
}

/**
 * Both trimmed and untrimmed text must be non-blank, but the length of 6 is checked on the
 * untrimmed text.
 */
fun isInviteCodeAvailable(content: String?): Boolean {
    return !content.isNullOrEmpty() && content.trim().isNotEmpty() && content.length == 6
}

fun <T> isAvailable(list: Collection<T>?): Boolean {
    return list != null && list.isNotEmpty()
}

/**
 * Only checks for a minimum of 10 characters; it places no rule on digits or format.
 */
fun checkMobileNumber(phoneNumber: String?): Boolean {
    return !phoneNumber.isNullOrEmpty() && phoneNumber.length >= 10
}

fun checkOtp(smsCode: String?): Boolean {
    return !smsCode.isNullOrEmpty() && smsCode.length >= 4
}

fun checkPassword(password: String?): Boolean {
    return !password.isNullOrEmpty() && password.length >= 6
}

// true for 6 chars that are not an evenly ascending, descending or repeated run
fun checkPasswordPattern(password: String?): Boolean {
    // For example, "123456" (all steps +1) and "111111" (step 0) give false, while "135797" gives
    // true because its last step is -2.
    if (password.isNullOrEmpty()) {
        return false
    }
    val chars = password.toCharArray()
    // Any length other than exactly 6 gives false.
    if (chars.size == 6) {
        val diff = chars[1] - chars[0]
        for (index in 2..5) {
            if (diff != chars[index] - chars[index - 1]) return true
        }
        // Reached only when all five steps are equal. A constant step of -1, 0 or +1 is rejected,
        // while a wider even step such as "acegik" (+2) is accepted.
        return !(diff == -1 || diff == 0 || diff == 1)
    }
    return false
}


/**
 * Requires at least 8 characters, drawn only from digits and # $ % &, with at least one digit and
 * one of those symbols. For example, "1234#567" passes, while "abcd#123" and "12345678" fail.
 */
fun validatePassword(password: String?): Boolean {
    return !password.isNullOrEmpty() && password.matches("^(?=.*\\d)(?=.*[#\$%&])[\\d#\$%&]{8,}\$".toRegex())
}

fun validateEmail(email: String?): Boolean {
    return !email.isNullOrEmpty() && Pattern.compile("^[a-zA-Z\\d][a-zA-Z\\d._-]*[a-zA-Z\\d]@[a-zA-Z\\d][a-zA-Z\\d._-]*[a-zA-Z\\d]\\.[a-zA-Z][a-zA-Z.]*[a-zA-Z]$").matcher(email).matches()
}

fun checkMobilePattern(content: String): Boolean {
    return Pattern.matches(mobileRegex, content)
}

fun checkMobilePatternPre(content: String): Boolean {
    return Pattern.matches(mobileRegexPattern, content)
}

/**
 * Spaces are removed first. For example, "+52 55 1234 5678" becomes "+525512345678" (13 chars),
 * loses "+52" and returns "5512345678". A short "+5212345" only loses the "+".
 */
fun formatMobile(content: String?): String {
    if (content.isNullOrEmpty()) {
        return ""
    }
    var mobile = content.replace(" ", "")
    mobile =  if (mobile.startsWith("+52") && mobile.length > 12) {
        mobile.substring(3)
    } else if (mobile.startsWith("+")) {
        mobile.substring(1)
    } else {
        mobile
    }
    return mobile
}

/**
 * True only for exactly four digits once spaces are removed. For example, "12 34" passes and
 * "12345" fails.
 */
fun checkCode(content: String?): Boolean {
    if (content.isNullOrEmpty()) {
        return false
    }
    return content.replace(" ", "").matches("\\d{4}".toRegex())
}

/**
 * Strings shorter than 10 chars come back unchanged. Otherwise the first 3 and last 3 chars
 * surround "****". For example, "5512345678" becomes "551****678", whatever the original length.
 */
fun getMaskMobile(mobile: String): String {
    if (!checkMobileNumber(mobile)) {
        return mobile
    }
    val mask = "****"
    val prefix = mobile.substring(0, 3)
    val postfix = mobile.substring(mobile.length - 3)
    return prefix + mask + postfix
}

/**
 * Spaces are removed before matching, so "  " becomes empty and fails, while "12 3" passes.
 */
fun isNumber(content: String): Boolean {
    return if (content.isEmpty()) {
        false
    } else content.replace(" ", "").matches("^[0-9]+\$".toRegex())
}

/**
 * Creates a new SimpleDateFormat per call, using the default locale and time zone.
 */
fun formatDate(timeInMillis: Long, pattern: String = "dd/MM HH:mm"): String {
    val simpleDateFormat = SimpleDateFormat(pattern)
    return simpleDateFormat.format(Date(timeInMillis))
}

/**
 * Calendar.add clamps to the last valid day. For example, 31 January plus one month yields the end
 * of February.
 */
fun formatDateNextMonth(timeInMillis: Long, pattern: String = "dd/MM HH:mm"): String {
    val cal = Calendar.getInstance()
    cal.timeInMillis = timeInMillis
    cal.add(Calendar.MONTH, 1)
    val simpleDateFormat = SimpleDateFormat(pattern)
    return simpleDateFormat.format(Date(cal.timeInMillis))
}

/**
 * Up to two decimals, none forced, grouped in threes, HALF_UP. For example, 1234.567 gives
 * "1,234.57" and 3.0 gives "3". Separators follow the default locale.
 */
fun formatPrice(price: Double): String {
    val df = DecimalFormat()
    df.maximumFractionDigits = 2
    df.groupingSize = 3
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(price)
}

/**
 * Always prints exactly point decimals. For example, 1234.5 with point 2 gives "1,234.50", and
 * with point 0 HALF_UP gives "1,235".
 */
fun formatPriceFloat(price: Double, point: Int = 0): String {
    val df = DecimalFormat()
    df.maximumFractionDigits = point
    df.minimumFractionDigits = point
    df.groupingSize = 3
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(price)
}

fun formatPriceCurrency(context: Context, price: Double): String {
    return context.getString(R.string.currency_amount, formatPrice(price))
}

fun formatPriceCurrencyMXN(context: Context, price: Double): String {
    return context.getString(R.string.currency_amount_mxn, formatPrice(price))
}

/**
 * Uses the same settings as formatPrice, so both give identical output.
 */
fun formatPriceNew(price: Double): String {
    val df = DecimalFormat()
    df.maximumFractionDigits = 2
    df.groupingSize = 3
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(price)
}

/**
 * Existing separators are removed and the result is cut to 18 chars. Separators then go in at
 * indices 3, 7 and 19, each index counting the ones already inserted.
 */
fun String?.formatClabe(groupStr: String = "-"): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    var cardNumber = this.replace(groupStr, "")
    if (cardNumber.length > 18) {
        cardNumber = cardNumber.substring(0, 18)
    }
    val stringBuilder = StringBuilder(cardNumber)
    // For example, with "012345678901234567" the inserts give "012-345678901234567", then
    // "012-345-678901234567" (20 chars), then "012-345-67890123456-7". Inputs shorter than 4 chars
    // get no separator.
    if (stringBuilder.length >= 4) {
        stringBuilder.insert(3, groupStr)
    }
    if (stringBuilder.length >= 8) {
        stringBuilder.insert(7, groupStr)
    }
    if (stringBuilder.length >= 20) {
        stringBuilder.insert(19, groupStr)
    }
    return stringBuilder.toString()
}

/**
 * BigDecimal(price) keeps the double's exact binary value before HALF_UP rounding. For example,
 * 1.125 (exact in binary) becomes 1.13.
 */
fun formatPriceKeep2Decimal(price: Double): Double {
    val bg = BigDecimal(price)
    return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 * Always two decimals, with DecimalFormat's default HALF_EVEN rounding. For example, 3 gives
 * "3.00" and 1.125 gives "1.12".
 */
fun formatPriceKeep2DecimalPlaces(price: Double): String {
    val df = DecimalFormat("0.00")
    return df.format(price)
}

/**
 * Pads to at least two digits. For example, 7 gives "07" and 123 stays "123".
 */
fun formatNumber(price: Int): String {
    val df = DecimalFormat("00")
    return df.format(price)
}

/**
 * Null or unparsable text yields 0.0. Other text is parsed and rounded like the Double overload.
 */
fun formatPriceKeep2Decimal(price: String?): Double {
    var dPrice = 0.0
    if (price != null) {
        try {
            dPrice = formatPriceKeep2Decimal(price.toDouble())
        } catch (e: NumberFormatException) {
        }
    }
    return dPrice
}

/**
 * Codes 97..122 are ASCII a..z, and subtracting 32 gives the upper-case letter. Other first chars
 * are kept. The string must not be empty, because chars[0] is read unguarded.
 */
fun upperCaseFirstChar(string: String): String {
    var chars = string.toCharArray()
    if (chars[0].toInt() in 97..122) {
        chars[0] = (chars[0] - 32)
    }
    return String(chars)
}

/**
 * Same ASCII upper-casing as upperCaseFirstChar, but it returns only that one character.
 */
fun getFirstChar(string: String): String {
    var chars = string.toCharArray()
    if (chars[0].toInt() in 97..122) {
        chars[0] = (chars[0] - 32)
    }
    return chars[0].toString()
}

/**
 * Returns true only when some activity resolves the ACTION_VIEW intent and was started. An
 * unresolved URL is logged and returns false. NEW_TASK is needed because the application context
 * is not an Activity.
 */
fun openUrlViaSystemBrowser(url: String): Boolean {
    if (url.isEmpty()) {
        return false
    }
    try {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val context = App.appContext
        val componentName = intent.resolveActivity(context.packageManager)
        if (componentName != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        } else {
            Log.e(TAG, "can not find default browser: $url")
        }
    } catch (e: Exception) {
        Log.e(TAG, "系统自动处理失败 $e")
        // Unlike executeIntent, exceptions here are logged and then rethrown to the caller.
        throw e
    }
    return false
}

/**
 * Moves focus into the field, places the caret after the last character and asks for the keyboard.
 * A null field is ignored.
 */
fun editGetFocus(mEditText: EditText?) {
    Log.d(TAG, "---- editGetFocus -----")
    mEditText ?: return
    mEditText.run {
        // A view that is not focusable ignores requestFocus, so both flags are set first.
        isFocusable = true
        isFocusableInTouchMode = true
        try {
            requestFocus()
            setSelection(mEditText.text.length)
            showSoftInput(this)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("editGetFocus failed:", e))
        }
    }
}

/**
 * The success toast appears only when setPrimaryClip did not throw.
 */
fun copyClipboard(context: Context, content: String) {
    try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("PlainText", content)
        clipboard.setPrimaryClip(clip)
        toast(R.string.copy_success)
    } catch (e: Throwable) {
        Log.e(TAG, "copyClipboard failed", e)
    }
}

@JvmName("copyClipboardFrom")
fun Context.copyClipboard(content: String) = copyClipboard(this, content)

/**
 * ACTION_DIAL opens the dialer with the number filled in; no call is placed and no call permission
 * is required.
 */
fun callPhone(context: Context, phoneNum: String) {
    val intent = Intent(
        Intent.ACTION_DIAL,
        Uri.parse("tel:$phoneNum")
    )
    executeIntent(context, intent)
}

fun sendEmail(context: Context, mail: String) {
    shareByEmail(context, address = mail)
}

fun sendEmailNew(context: Context, mail: String) {
    shareByEmailNew(context, address = mail)
}

/**
 * Reads the display name and phone number from the first row at the picked contact Uri. A null
 * data intent returns without invoking onResult.
 */
fun getContactAndPhone(
    context: Activity?,
    data: Intent?,
    requestCode: Int,
    onResult: (requestCode: Int, contacterName: String?, phone: String?) -> Unit
) {
    data ?: return
    val uri = data.data
    var cursor: Cursor? = null
    var name: String? = null
    var phone: String? = null
    // A null activity still reports back, with both values null.
    if (context == null) {
        onResult(requestCode, name, phone)
        return
    }
    try {
        val contentResolver = context.contentResolver
        if (uri != null) {
            cursor = contentResolver.query(uri, null, null, null, null)
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // A missing column gives "", while a missing cursor or an empty row leaves the
                // value null.
                name = if (nameIndex >= 0) cursor.getString(nameIndex) else ""
                phone = if (phoneIndex >= 0) cursor.getString(phoneIndex) else ""
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        cursor?.close()
        // Runs in finally, so onResult fires once even after an exception, after the cursor is
        // closed.
        onResult(requestCode, name, phone)
    }
}

fun loadImageWithGlide(
    imgView: ImageView,
    imgUrl: String,
    onLoadSuccess: ((Bitmap) -> Unit)? = null,
    onLoadFailed: (() -> Unit)? = null
) {
    // Loads the URL as a centre-cropped Bitmap and reports the outcome through the optional
    // callbacks.
    Glide.with(imgView.context)
        .asBitmap()
        .centerCrop()
        .load(imgUrl)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadFailed?.invoke()
                // Returning false lets Glide continue with its own handling, so the target still
                // receives the error or the bitmap after the callback.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onLoadSuccess?.invoke(resource)
                return false
            }

        })
        .into(imgView)
}

/**
 * The suffix is everything after the last '.', or the whole string when there is no dot. Only
 * "pdf" or "PDF" pass, so "Pdf" fails. A null path throws inside try and yields false.
 */
fun pdfFormatLegal(mfilePath: String?): Boolean {
    return try {
        // For example, "a/b.report.pdf" gives suffix "pdf".
        val suffixStr = mfilePath!!.subSequence(mfilePath.lastIndexOf(".") + 1, mfilePath.length)
        Log.d(TAG, "File >> suffixStr >> $suffixStr")
        "pdf" == suffixStr || "PDF" == suffixStr
    } catch (e: Exception) {
        false
    }
}

/**
 * Formats the resource with formatArgs, then styles each String argument where it first appears in
 * the result.
 */
fun getSpannableString(
    @StringRes textId: Int,
    @ColorRes color: Int = -1,
    isBold: Boolean = false,
    textSize: Int = -1,
    vararg formatArgs: Any
): SpannableString {
    val text = App.appContext.getString(textId, *formatArgs)
    if (TextUtils.isEmpty(text)) {
        return SpannableString("")
    }
    // The same formatArgs are passed again so the overload below can locate each String argument
    // in the formatted text.
    return getSpannableString(text, color, isBold, textSize, *formatArgs)
}

/**
 * Only String entries of formatArgs are styled. A color of -1 or a textSize of -1 skips that span,
 * and textSize is in dp because AbsoluteSizeSpan gets dip = true.
 */
fun getSpannableString(
    text: String,
    @ColorRes color: Int = -1,
    isBold: Boolean = false,
    textSize: Int = -1,
    vararg formatArgs: Any
): SpannableString {
    val context = App.appContext
    if (TextUtils.isEmpty(text)) {
        return SpannableString("")
    }
    val spannableString = SpannableString(text)
    var charSequence: CharSequence
    var start: Int

    for (i in formatArgs) {
        if (i is String) {
            charSequence = i
            // Only the first occurrence of each argument is styled.
            start = text.indexOf(charSequence)
            if (color != -1) {
                spannableString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(color)),
                    start,
                    start + charSequence.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (textSize != -1) {
                spannableString.setSpan(
                    AbsoluteSizeSpan(textSize, true),
                    start,
                    start + charSequence.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (isBold) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + charSequence.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    return spannableString
}

/**
 * Each String argument at position i in formatArgs takes matchColor[i] and isBoldText[i].
 */
fun getSpannableMultiString(
    textId: Int,
    matchColor: IntArray,
    isBoldText: BooleanArray,
    vararg formatArgs: Any
): SpannableString {
    val context = App.appContext
    val text = context.getString(textId, *formatArgs)
    if (TextUtils.isEmpty(text)) {
        return SpannableString("")
    }
    val spannableString = SpannableString(text)
    var charSequence = ""
    var start: Int
    var index = 0
    // index advances for every argument, String or not. For example, args ("5", 10, "VIP") read
    // positions 0 and 2, so both arrays need at least three entries.
    for (i in formatArgs) {
        if (i is String) {
            charSequence = i
            Log.d(TAG, "getSpannableMultiString >> key = $charSequence")
            start = text.indexOf(charSequence)
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(matchColor[index])),
                start,
                start + charSequence.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (isBoldText[index]) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + charSequence.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        index++
    }
    return spannableString
}

fun getStrikethroughSpan(
    normalText: String,
    strikethroughText: String,
    strikethroughColor: Int
): SpannableString {
    // With nothing to strike, normalText comes back without the joining space.
    if (strikethroughText.isEmpty()) {
        return SpannableString(normalText)
    }
    // For example, "$90" and "$120" give "$90 $120" with the span over indices 4 to 8.
    val text = "$normalText $strikethroughText"
    val spannableString = SpannableString(text)
    // The struck-out text starts after normalText and the space, even if it also occurs in normalText.
    val start = normalText.length + 1
    val end = start + strikethroughText.length
    spannableString.setSpan(
        ForegroundColorSpan(App.appContext.resources.getColor(strikethroughColor)),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * Colors only the first occurrence of format inside target. Empty format returns target unstyled.
 */
fun getSpannableString(
    context: Context,
    target: String,
    targetColor: Int,
    format: String
): SpannableString {
    val spannableString = SpannableString(target)
    if (TextUtils.isEmpty(format)) {
        return spannableString
    }

    val start = target.indexOf(format)
    val end = start + format.length

    // Avoid out of bounds exception
    if (start < 0) {
        return spannableString
    }

    val textColorSpan = ForegroundColorSpan(context.resources.getColor(targetColor))
    spannableString.setSpan(textColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannableString
}

fun loadImageWithGlide(imgView: ImageView, resourceId: Int) {
    Glide.with(imgView.context)
        .asBitmap()
        .centerCrop()
        .load(resourceId)
        .into(imgView)
}

/**
 * Attaches a listener that clears the error styling and runs clearOtherStatus on each text change,
 * restoring defaultBgResId.
 */
fun TextInputLayout.addTextChangedClearErrorListener(
    clearOtherStatus:(()->Unit)? = null,
    defaultBgResId: Int = R.drawable.selector_edittext_bg,
) {
    this.editText?.addTextChangedListener(object: InputUtils.TextWatcherAdapter() {

        override fun onTextChanged(charSequence: CharSequence, s: Int, before: Int, count: Int) {
            this@addTextChangedClearErrorListener.clearCustomError(defaultBgResId)
            clearOtherStatus?.invoke()
            // When the change alters the length (count differs from before), the clear and
            // callback run a second time.
            if (count != before) {
                this@addTextChangedClearErrorListener.clearCustomError(defaultBgResId)
                clearOtherStatus?.invoke()
            }
        }
    })
}

fun setViewsVisible(show: Boolean, vararg views: View?) {
    views.forEach {
        it?.showIf(show)
    }
}

/**
 * GONE removes the view from layout, whereas invisibleIf below uses INVISIBLE, which keeps its
 * space.
 */
fun View.showIf(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.show() = showIf(true)

fun View.hide() = showIf(false)

fun View.hideInvisible() {
    visibility = View.INVISIBLE
}

fun View.invisibleIf(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

fun TextInputLayout.clearCustomError(@DrawableRes defaultBgResId: Int = R.drawable.selector_edittext_bg) {
    this.isErrorEnabled = false
    this.editText?.setBackgroundResource(defaultBgResId)
}

/**
 * The error text optionally starts with the icon span, and the field's background switches to
 * errorBg. clearCustomError undoes both.
 */
fun TextInputLayout.setCustomError(
    errorTipStr: String,
    hasIcon: Boolean = true,
    errorBg: Int = R.drawable.edittext_error_bg
) {
    val builder = SpannableStringBuilder()
    if (hasIcon) {
        // The shared lazily built span is appended here, so its first use reads App.appContext.
        builder.append(getErrorImageSpan())
    }
    builder.append(errorTipStr)
    this.error = builder
    this.isErrorEnabled = true
    this.editText?.setBackgroundResource(errorBg)
}

const val ERROR_ICON_REPLACE_STRING = "/ic_info"

/**
 * NONE skips locking, so these lazies must only be first read from one thread.
 */
// The JVM names keep the delegated properties' getters apart from getErrorPadding()/getErrorImageSpan() below.
@get:JvmName("errorPaddingLazy")
private val errorPadding by lazy(LazyThreadSafetyMode.NONE) {
    App.appContext.getString(R.string.error_hint_blank)
}

@get:JvmName("errorImageSpanLazy")
private val errorImageSpan: Spannable by lazy(LazyThreadSafetyMode.NONE) {
    // The ImageSpan covers exactly the placeholder characters, so the icon replaces
    // ERROR_ICON_REPLACE_STRING. The padding string after it stays as text between the icon and
    // the message.
    SpannableStringBuilder(
        ERROR_ICON_REPLACE_STRING + getErrorPadding()
    ).apply {
        setSpan(
            ImageSpan(
                App.appContext,
                R.drawable.ic_error,
            ),
            0,
            ERROR_ICON_REPLACE_STRING.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun getErrorImageSpan(): Spannable {
    return errorImageSpan
}

internal fun getErrorPadding(): String {
    return errorPadding
}

/**
 * Shifts each 0-based index to 1-based and concatenates the digits. For example, [0, 1, 2] gives
 * "123" and [9] gives "10".
 */
fun List<Int>.getPatternContent(): String {

    val sb = StringBuilder()
    this.forEach {
        sb.append(it + 1)
    }
    return sb.toString()
}

/**
 * Strings longer than 7 chars have indices 3..6 replaced by four stars. For example, "5512345678"
 * becomes "551****678". Null gives "".
 */
fun String?.desensitizationPhoneNumber(): String {
    if (this == null) {
        return ""
    }
    if (this.length <= 7) {
        return this
    } else {
        return this.substring(0, 3) + "****" + this.substring(7)
    }
}

/**
 * Strings longer than 10 chars have indices 4..9 replaced by six stars, keeping the length.
 * Shorter ones come back unchanged.
 */
fun String?.desensitizationRFC(): String {
    if (this == null) {
        return ""
    }
    if (this.length <= 10) {
        return this
    } else {
        return this.substring(0, 4) + "******" + this.substring(10)
    }
}

/**
 * Strings longer than 8 chars have indices 4..7 replaced by four stars, keeping the length.
 */
fun String?.desensitizationCURP(): String {
    if (this == null) {
        return ""
    }
    if (this.length <= 8) {
        return this
    } else {
        return this.substring(0, 4) + "****" + this.substring(8)
    }
}

fun String?.desensitizationEmail(): String {
    if (this == null) {
        return ""
    }
    if (this.length <= 3) {
        return this
    } else {
        return "***" +this.substring(3)
    }
}

/**
 * A space follows every full group of four. For example, "1234567890" gives "1234 5678 90" and
 * "12345678" gives "1234 5678 ".
 */
fun String?.formatCardNumber(): String {
    if (this == null) return ""
    if (this.length < 4) return this
    return this.replace("(.{4})".toRegex(), "$1 ")
}

/**
 * Null and false both map to GONE.
 */
fun Boolean?.getVisibility() = if (this == true) View.VISIBLE else View.GONE

val Boolean.visibility: Int
    get() = getVisibility()

fun Boolean?.toInt() = if (this == true) 1 else 0

/**
 * The address and subject are inserted into the mailto Uri as given. Only the body is encoded.
 */
fun shareByEmail(context: Context, address: String = "", subject: String = "", body: String = "") {
    // URLEncoder form-encodes spaces as '+', which are turned back into spaces below, while a
    // literal '+' survives as %2B. For example, "a b+c" gives "a b%2Bc".
    val encodedBody = URLEncoder.encode(body)
    executeIntent(
        context,
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${address}?subject=${subject}&body=${encodedBody.replace("+"," ")}"))
    )
}

fun shareByEmailNew(context: Context, address: String = "") {

    executeIntent(
        context,
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${address}"))
    )
}

fun shareByText(context: Context, body: String = "") {
    executeIntent(
        context,
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, body)
            setType("text/plain")
        }
    )
}

fun shareBySms(context: Context, address: String = "", body: String = "") {
    executeIntent(
        context,
        Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${address}")).apply {
            putExtra("sms_body", body)
        }
    )
}

/**
 * NEW_TASK lets callers pass a non-Activity context. Any failure, such as having no app to handle
 * the intent, is logged and swallowed.
 */
fun executeIntent(context: Context, intent: Intent, errorMsg: String = "") {
    try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Throwable) {
        Log.e(TAG, "executeIntent failed>>${intent}", e)
    }
}

fun openFileByUri(context: Context, uri: Uri, type: String, errorMsg: String = "") {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, type)
        // On API 24 and up the viewer is granted read access to the Uri, as content Uris require
        // for another app to read them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        executeIntent(context, intent, errorMsg)
    } catch (e: Throwable) {
        Log.e(TAG, "openFile failed>>$uri,$type", e)
    }
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at density 2.75
 * gives 27.5 + 0.5, which is 28.
 */
fun dp2px(context: Context, dipValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * Looks the name up among the app's drawables and returns 0 when none matches.
 */
fun getResDrawable(context: Context, resName: String): Int {
    return context.resources.getIdentifier(
        resName,
        "drawable",
        context.packageName
    )
}

/**
 * Sets or clears only the strike-through bit, leaving the other paint flags untouched.
 */
fun TextView?.setStrikeThroughStyle(isAdd: Boolean = true) {
    val textView = this ?: return
    val flags = if (isAdd) {
        textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
    textView.paintFlags = flags
}

fun TextView?.setUnderlineAntiAliasStyle() {
    val textView = this ?: return
    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}

fun String?.removeUrlIfNeed(): String {
    return if (this.isUrl()) {
        ""
    } else {
        this.orEmpty()
    }
}

/**
 * Checks only the prefix; every string starting with "https" also starts with "http".
 */
fun String?.isUrl(): Boolean {
    return if (this == null) {
        false
    } else {
        this.startsWith("http") || this.startsWith("https")
    }
}

/**
 * Produces an 8-digit date in the default time zone, such as "20240105" for 5 January 2024.
 */
fun getFormatterTime(time: Long):String {
    val date = Date(time)
    val simpleDateFormat =  SimpleDateFormat("yyyyMMdd")
    return simpleDateFormat.format(date)
}
