/*
 * Reuses a single untyped value and one boolean for many unrelated jobs. Each method casts value
 * to the type it needs, such as a StringBuilder, BidiContext, CharBufferWriter, Range, RsaKey,
 * menu callback holder, creator map or BottomSheetBehavior, so an instance only works with the
 * methods that match the payload its constructor stored, and any other call fails at the cast. The
 * meaning of enabled also changes per method: a first-item marker in append, the fallback answer
 * in isLtrText, a re-entry guard in onMenuClosed, zoom-override support in configureRequest and
 * permission for the last-resort creator in createInstance.
 */
package app.util3

import app.alerts2.AccountAlert
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.camera.core.impl.I_2
import androidx.core.view.WindowInsetsCompat
import appbar.MenuCallbackHolder
import bidi.BidiContext
import bidi.BidiHelper
import buttons.ScreenButtonsState
import camerastate.CameraStateHolder
import capture.CaptureRequestBuilder
import characteristics.CameraCharacteristicsWrapper
import collectionkit.CollectionCreator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import replay.ConcurrentMapCreator
import constructors.DefaultConstructorCreator
import creators.ErrorInstanceCreator
import creators.FailingInstanceCreator
import creators.ObjectFactory
import dialogdata.ConfirmDialogData
import data.json.ModelJsonConverter
import json.tree.JsonEscapes
import androidx.core.graphics.Insets
import app.kitchen.DelegateHolder
import app.appliance6.ApplianceHub
import insets.InsetPadding
import insets.InsetsListener
import insets.ViewDirectionUtils
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigInteger
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import app.connectivity2.LabelResolver
import menu.MenuModel
import menu.MenuPopup
import menu.MenuPresenterCallback
import navigablemaps.ConcurrentNavigableMapCreator
import notices.SimpleAlert
import app.onboarding.ScreenId
import app.payment.LinkedHashMapCreator
import app.payment.PaymentModelAdapter
import app.payment.PropertiesMapCreator
import appliance.programs.PaymentModelHandler
import reflection.CookerHoodFilter
import app.appliance.adapter.MenuResources
import rsa.RsaKey
import rsa.RsaPrivateCrtKey
import screens.ViewAttachListener
import ui.CloseButtonMode
import ui.ScreenState
import app.ui11.BorderType
import app.ui11.RoundedShape
import app.ui11.SettingsProvider
import app.ui11.ShapeWrapper
import sheetconfig.BottomSheetConfig
import sheetconfig.SheetType
import sheettheme.BottomSheetTheme
import app.timer2.SortedMapCreator
import My.Holder
import theme.ThemeConfig
import values.AppendableValue
import values.ValueAppender
import widget.OverflowPresenter
import collections.persistent.CharBufferWriter
import zoom.CameraConfig
import zoom.ValueSource

// One class serving several unrelated roles; the constructor used decides what [value] holds
// and which [kind] is set.
class MultiTypeHolder : InsetsListener, AppendableValue, MenuPresenterCallback,
    SettingsProvider, ValueSource, ViewAttachListener{
    /**
     * Within this class, only toString branches on kind, handling 0 and 2 and falling back to the
     * default for every other value.
     */
    var kind: Int
    var value: Any? = null
    /**
     * Whether this flag starts true or false depends on the constructor, and several methods flip
     * it while they run, so read it only in the context of the method that uses it.
     */
    var enabled: Boolean = false
    constructor() {
        this.kind = 3
    }
    /**
     * This is the only general constructor that sets enabled to true, which append reads as
     * "nothing written yet".
     */
    constructor(type: Int, value: Any?) {
        this.kind = type
        this.value = value
        this.enabled = true
    }
    constructor(value: Any?, type: Int, enabled: Boolean){
        this.kind = type
        this.value = value
    }
    constructor(value: Any?, enabled: Boolean, type: Int){
        this.kind = type
        this.value = value
        this.enabled = enabled
    }
    constructor(enabled: Boolean, shape: RoundedShape) {
        this.kind = 6
        this.enabled = enabled
        this.value = shape
    }
    /**
     * Delegates with kind 7 and then stores the flag, which isLtrText returns when it cannot
     * decide a direction from the text.
     */
    constructor(context: BidiContext, enabled: Boolean): this(context, 7, false) {
        this.enabled = enabled
    }
    /**
     * The value is fixed to ScreenId.MANAGE_HOUSEHOLD for getId, and enabled picks both the dialog
     * title in confirmDialog and the border type in theme.
     */
    constructor(languageService: LabelResolver, enabled: Boolean) {
        this.kind = 11
        this.enabled = enabled
        this.value = ScreenId.MANAGE_HOUSEHOLD
    }
    /**
     * Stores the zoom ratio range for minValue and maxValue, and sets enabled only when the device
     * lists the zoom settings override. If the range characteristic is absent, value is null and
     * both getters fail.
     */
    constructor(charsWrapper: CameraCharacteristicsWrapper){
        this.kind = 8
        this.enabled = false
        this.value = charsWrapper.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?
        if (Build.VERSION.SDK_INT >= 34) {
            val availableOverrides: IntArray? = (charsWrapper.impl.characteristics as CameraCharacteristics)
                .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
            // A null array or one without the zoom override leaves enabled false. Below API 34
            // this block is skipped entirely.
            if(availableOverrides != null) {
                for(overrideSetting in availableOverrides) {
                    if(overrideSetting == CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM) {
                        this.enabled = true
                        break
                    }
                }
            }
        }
    }
    constructor(flashSupplier: CameraConfig, flashHolder: CameraStateHolder){
        this.kind = 9
        this.enabled = false
        this.value = Holder(25)
    }

    fun deactivate() {
        this.enabled = false
    }
    fun enable() {
        this.enabled = true
    }
    fun disable() {
        this.enabled = false
    }
    fun isEnabled(): Boolean {
        return this.enabled
    }

    /**
     * The enabled flag acts as a first-element marker: the first call clears it and writes no
     * separator, and every later call writes ", " first. For example, timestamps 5 then 7 produce
     * "5, 7". The appender argument is not read.
     */
    override fun append(value: ValueAppender, timestamp: Int) {
        val temp: StringBuilder = this.value as StringBuilder
        if(this.enabled){
            this.enabled = false
        }else {
            temp.append(", ")
        }
        temp.append(timestamp)
    }

    /**
     * Throws IllegalArgumentException when text is null, length is negative or length exceeds
     * text.length. The result is true when the first strong character within length is
     * right-to-left and false when it is left-to-right. If no strong character is found, or the
     * context is null, the result is the enabled flag.
     */
    fun isLtrText(text: CharSequence?, length: Int): Boolean {
        if (text == null || length < 0 || text.length - length < 0) {
            throw java.lang.IllegalArgumentException()
        }
        val finalDir = this.value as BidiContext?
        if(finalDir == null) {
            return this.isEnabled()
        }
        // 0 = right-to-left found, 1 = left-to-right found, 2 = no strong direction yet
        var result : Int = 2
        var temp : Int = 0
        while(temp < length && result == 2){
            val directionality = Character.getDirectionality(text[temp])
            val strongHolder: MultiTypeHolder = BidiHelper.firstStrong
            // These are java.lang.Character directionality constants: 0, 14 and 15 are
            // LEFT_TO_RIGHT, its EMBEDDING and its OVERRIDE, while 1, 2, 16 and 17 are
            // RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC and the RTL embedding and override. Weak
            // characters such as digits map to 2, so in "12ab" the scan continues to 'a' and ends
            // with 1.
            result = when (directionality.toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            ++temp
        }
        return when (result) {
            0 -> true
            1 -> false
            else -> this.isEnabled()
        }
    }

    /**
     * Byte, short and int are widened to Long before conversion, so each one writes the same
     * decimal text as writeLong would.
     */
    fun writeByte(value: Byte) {
        val temp : CharBufferWriter = this.value as CharBufferWriter
        temp.write(value.toLong().toString())
    }
    fun writeShort(value: Short) {
        val temp : CharBufferWriter = this.value as CharBufferWriter
        temp.write(value.toLong().toString())
    }
    fun writeInt(value: Int) {
        val temp : CharBufferWriter = this.value as CharBufferWriter
        temp.write(value.toLong().toString())
    }
    fun writeLong(value: Long) {
        val temp : CharBufferWriter = this.value as CharBufferWriter
        temp.write(value.toString())
    }
    /**
     * Makes room for one character at the current end, stores it and advances size.
     */
    fun writeChar(value: Char) {
        val temp : CharBufferWriter = this.value as CharBufferWriter
        temp.ensureCapacity(temp.size, 1)
        (temp.array as CharArray)[temp.size++] = value
    }
    fun writeRaw(value: String) {
        val temp : CharBufferWriter = this.value as CharBufferWriter
        temp.write(value)
    }
    /**
     * Writes value as a quoted JSON string. It first copies the whole string after an opening
     * quote and scans it. If no character needs escaping, it only adds the closing quote.
     * Otherwise it rewrites everything from the first flagged character onward, character by
     * character.
     */
    fun writeJsonString(value: String) {
        val temp : CharBufferWriter = this.value as CharBufferWriter
        temp.ensureCapacity(temp.size, value.length + 2)
        val array = temp.array as CharArray
        val start = temp.size
        val firstChar = start + 1
        array[start] = '"'
        val length = value.length
        value.toCharArray(array, firstChar, 0, length)
        val end = length + firstChar
        var position = firstChar
        while (position < end) {
            val c = array[position]
            val markers = JsonEscapes.markers
            // Characters whose code is at or past the end of the markers table, or whose marker is
            // 0, pass through unchanged.
            if (c.code >= markers.size || markers[c.code].toInt() == 0) {
                position++
                continue
            }
            // Rewrite from the first character that needs escaping
            val valueLength = value.length
            // The loop restarts at the matching index in the source string and overwrites the
            // buffer from the current position, because each escape is longer than the character
            // it replaces and shifts everything after it. The buffer is re-read from temp.array
            // after each ensureCapacity call instead of reusing the earlier array.
            for (index in position - firstChar until valueLength) {
                temp.ensureCapacity(position, 2)
                val ch = value[index]
                val escapeMarkers = JsonEscapes.markers
                if (ch.code < escapeMarkers.size) {
                    val marker = escapeMarkers[ch.code]
                    if (marker.toInt() != 0) {
                        // Marker 1 means the character is replaced by its entry in
                        // JsonEscapes.replacements. Any other nonzero marker is written as a
                        // backslash followed by the marker's own character.
                        if (marker.toInt() == 1) {
                            val escaped = JsonEscapes.replacements[ch.code]!!
                            temp.ensureCapacity(position, escaped.length)
                            val buffer = temp.array as CharArray
                            escaped.toCharArray(buffer, position, 0, escaped.length)
                            position = escaped.length + position
                            temp.size = position
                            continue
                        }
                        // For example, with value a"b written at start s, the quote occupies s+2
                        // and s+3, 'b' lands at s+4, the closing quote at s+5, and size becomes
                        // s+6.
                        val buffer = temp.array as CharArray
                        buffer[position] = '\\'
                        buffer[position + 1] = marker.toInt().toChar()
                        position += 2
                        temp.size = position
                        continue
                    }
                    (temp.array as CharArray)[position] = ch
                    position++
                } else {
                    (temp.array as CharArray)[position] = ch
                    position++
                }
            }
            // The closing quote goes after the last rewritten character, and size then covers it.
            temp.ensureCapacity(position, 1)
            (temp.array as CharArray)[position] = '"'
            temp.size = position + 1
            return
        }
        // In the fast path, the copy was already sized by the earlier ensureCapacity of length +
        // 2, so the closing quote fits at end.
        array[end] = '"'
        temp.size = end + 1
    }
    override fun getId() : ScreenId {
        return this.value as ScreenId
    }

    override val screenState : ScreenState
        get(): ScreenState {
        return ScreenState(null, null, null, CloseButtonMode.CLOSE, 7)
    }
    override val screenButtonsState : ScreenButtonsState
        get(): ScreenButtonsState {
        return ScreenButtonsState(null, 3)
    }
    /**
     * Requires value to be a RoundedShape, as set by the (Boolean, RoundedShape) constructor. The
     * enabled flag selects a thick border and its absence a thin one.
     */
    override val theme : BottomSheetTheme
        get(): BottomSheetTheme {
        val themeConfig : ThemeConfig = ThemeConfig()
        themeConfig.borderType = (
            if(enabled) BorderType.TYPE_THICK
            else BorderType.TYPE_THIN)
        themeConfig.shape = ShapeWrapper(DelegateHolder().apply {
            this.value = this@MultiTypeHolder.value as RoundedShape
        })
        return BottomSheetTheme(themeConfig, 0)
    }
    override val alert : AccountAlert
        get(): AccountAlert {
        return SimpleAlert(11)
    }
    override val confirmDialog : ModelJsonConverter
        get(): ModelJsonConverter {
        // The title and the flag passed to ConfirmDialogData both come from enabled, so "Delete
        // household" always travels with true and "Leave household" with false.
        var title = "Leave household"
        val value = this.enabled
        if(value) {
            title = "Delete household"
        }
        return ConfirmDialogData(title, value)
    }
    override val bottomSheetConfig : BottomSheetConfig
        get(): BottomSheetConfig {
        return BottomSheetConfig(SheetType.BOTTOM_SHEET, false, 14)
    }

    /**
     * Both bounds are read from the Range stored by the camera characteristics constructor and
     * must be Float.
     */
    override val maxValue: Float
        get() {
            return (this.value as Range<*>).upper as Float
        }
    override val minValue: Float
        get() {
            return (this.value as Range<*>).lower as Float
        }

    /**
     * The zoom ratio is always pinned to 1.0. The zoom settings override is added only when the
     * constructor found it advertised and the device runs API 34 or later.
     */
    override fun configureRequest(builder: CaptureRequestBuilder) {
        builder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0F, I_2.REQUIRED)
        if(this.enabled){
            if(Build.VERSION.SDK_INT >= 34){
                builder.setOption(
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                    I_2.REQUIRED
                )
            }
        }
    }
    override fun onCaptureCompleted(values: TotalCaptureResult) {

    }
    /**
     * Converts the modulus bit length to whole bytes, subtracting one when enabled is false. A
     * 2048-bit modulus gives 256 bytes when enabled and 255 otherwise.
     */
    fun getBitLength(): Int {
        val bitLen = (this.value as RsaKey).modulus.bitLength()
        val temp: Boolean = this.enabled

        return (bitLen+7) / 8 - if (temp) 0 else 1
    }

    /**
     * Uses the Chinese remainder theorem when the key is a CRT private key with a known public
     * exponent, and checks the result by re-encrypting it. Every other key takes a single modPow
     * with the key's exponent and modulus.
     */
    fun decryptRsa(input: BigInteger): BigInteger {
        val privateKey = this.value as RsaKey
        return if (privateKey is RsaPrivateCrtKey) {
            val publicExponent = privateKey.publicExponent
            if (publicExponent != null) {
                val p = privateKey.p;
                val q = privateKey.q;
                val dP = privateKey.dP;
                val dQ = privateKey.dQ;
                val qInv = privateKey.qInv;

                // CRT
                val mP = (input.remainder(p)).modPow(dP, p);
                val mQ = (input.remainder(q).modPow(dQ, q));
                // BigInteger.mod always returns a non-negative result, so h falls in [0, p) even
                // when mP < mQ. Worked example with p=5, q=11, e=3, dP=3, dQ=7, qInv=1 and input
                // 2: mP=3, mQ=7, h=(3-7)·1 mod 5=1, result=1·11+7=18, and 18³ mod 55=2 matches the
                // input.
                val h = (mP - mQ).multiply(qInv).mod(p);
                val result = h * q + mQ;

                // verification
                val check = result.modPow(publicExponent, privateKey.modulus);

                // A result that does not map back to the input under the public exponent is never
                // returned; an IllegalStateException is thrown instead.
                if (check.equals(input)) {
                    result
                } else {
                    throw IllegalStateException("RSA engine faulty decryption/signing detected");
                }
            } else {
                input.modPow(privateKey.exponent, privateKey.modulus);
            }
        } else {
            input.modPow(privateKey.exponent, privateKey.modulus);
        }
    }

    fun onResume() {

    }
    fun onPause() {

    }

    /**
     * Forwards the submenu to the window callback with feature id 108 and always reports the event
     * as handled.
     */
    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        val holder : MenuCallbackHolder = this.value as MenuCallbackHolder
        holder.windowCallback.onMenuOpened(108, subMenu)
        return true
    }
    /**
     * The enabled flag guards against re-entry: it is true while the overflow menu and popup are
     * being dismissed, so any nested call that arrives during that time returns at once. It is
     * reset to false at the end.
     */
    override fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean) {
        val temp : MenuCallbackHolder
        if(this.enabled){
            return
        }else{
            this.enabled = true
            temp = this.value as MenuCallbackHolder
            val tempView: ActionMenuView? = temp.decorToolbar.toolbar.menuView
            if (tempView != null) {
                val overflowMenu: OverflowPresenter? = tempView.B0
                if (overflowMenu != null) {
                    overflowMenu.hideOverflowMenu()
                    val tempCallback: MenuPopup? = overflowMenu.actionButtonPopup
                    if (tempCallback != null && tempCallback.isShowing()) {
                        tempCallback.popup.dismiss()
                    }
                }
            }
            temp.windowCallback.onPanelClosed(108, menu)
            this.enabled = false
        }
    }

    /**
     * Picks an ObjectFactory for the token's type in a fixed order: an accessible no-args
     * constructor first, then a creator matching the collection or map interface, then either the
     * enabled fallback or a failing creator. Types or raw classes already keyed in the value map
     * are rejected with ClassCastException.
     */
    fun createInstance(typeToken: TypeToken<*>): ObjectFactory {
        val rawType: Type = typeToken.type
        val classType = typeToken.rawType
        val creators = this.value as Map<*, *>
        // Registered creators for the type or its raw class are rejected
        if (creators[rawType] != null) {
            throw ClassCastException()
        }
        if (creators[classType] != null) {
            throw ClassCastException()
        }

        var typeAdapter: ObjectFactory? = null;
        // Interfaces count as abstract under Modifier, so interfaces such as List or Map skip this
        // step and reach the collection and map branches.
        if(!Modifier.isAbstract(classType.modifiers)){
            var constructor: Constructor<*>? = null
            try {
                constructor = classType.getDeclaredConstructor()
            } catch (ignored: NoSuchMethodException) {
            }
            if (constructor != null) {
                // Check to see whether we can access the no-args constructor of the class.
                // If not, try to make it accessible
                var exceptionMessage: String? = null
                try {
                    constructor.setAccessible(true)
                } catch (e: Exception) {
                    // A failure to make the constructor accessible is not thrown here. The message
                    // is stored in an ErrorInstanceCreator, which is returned instead.
                    exceptionMessage = ("Failed making constructor '"
                            + constructor.declaringClass.getName() + "#" + constructor.declaringClass.getSimpleName()
                            + constructor.getParameterTypes().joinToString(", ", "(", ")") { it.simpleName }
                            + "' accessible; either change its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.message)
                }
                if (exceptionMessage != null) {
                    val errorCreator = ErrorInstanceCreator()
                    errorCreator.message = exceptionMessage
                    typeAdapter = errorCreator
                } else {
                    typeAdapter = DefaultConstructorCreator(constructor)
                }

            }
        }
        if (typeAdapter != null) {
            return typeAdapter;
        }

        // Narrower interfaces are tested first because they are also Sets or Collections.
        // SortedSet and EnumSet must be matched before Set, or Set would claim them.
        if (Collection::class.java.isAssignableFrom(classType)) {
            var baseType : ObjectFactory
            if(SortedSet::class.java.isAssignableFrom(classType)){
                baseType = PaymentModelAdapter(6);
            } else if(EnumSet::class.java.isAssignableFrom(classType)){
                baseType = DelegateHolder(rawType);
            } else if(Set::class.java.isAssignableFrom(classType)){
                baseType = PaymentModelHandler(6);
            } else if(Queue::class.java.isAssignableFrom((classType))){
                baseType = MenuResources(6);
            } else baseType = CollectionCreator(6);
            typeAdapter = baseType;
        }else if(Map::class.java.isAssignableFrom(classType)){
            val baseType : ObjectFactory
            // EnumMap is matched by exact class, while the others use isAssignableFrom.
            // ConcurrentNavigableMap is tested before ConcurrentMap and SortedMap because it
            // extends both.
            if (classType == EnumMap::class.java) {
                baseType = ApplianceHub(10, rawType);
            } else if(ConcurrentNavigableMap::class.java.isAssignableFrom(classType)){
                baseType = ConcurrentNavigableMapCreator(6);
            }else if(ConcurrentMap::class.java.isAssignableFrom(classType)){
                baseType = ConcurrentMapCreator(6);
            }else if(SortedMap::class.java.isAssignableFrom(classType)){
                baseType = SortedMapCreator(6);
            }else if (rawType is ParameterizedType && !String::class.java.isAssignableFrom(TypeToken.get(
                    rawType.getActualTypeArguments()[0]
                ).getRawType())
            ) {
                // A parameterized Map whose key type is not a String gets PropertiesMapCreator.
                // Raw Maps and String-keyed Maps fall through to LinkedHashMapCreator.
                baseType = PropertiesMapCreator(6);
            }else baseType = LinkedHashMapCreator(6);
            typeAdapter = baseType;
        }

        if (typeAdapter != null) {
            return typeAdapter;
        }
        // This step is reached only for types with no usable no-args constructor that are neither
        // a Collection nor a Map.
        if (this.enabled) {
            val temp: CookerHoodFilter = CookerHoodFilter(classType)
            return temp
        } else {
            val message: String = (
                    ("Unable to create instance of " + classType) + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator"
                            + " or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of"
                            + " JDK Unsafe may fix this problem.")
            return FailingInstanceCreator(message, 0)
        }
    }

    override fun reset() {
    }

    /**
     * For kind 0, enabled takes precedence over the payload. A null value prints as "null" because
     * toString is called on a nullable Any.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> if (enabled) "FALL_THROUGH" else value.toString()
            2 -> (value as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    /**
     * Requires value to be a BottomSheetBehavior and the view's layout params to be
     * MarginLayoutParams. Each boolean on the behavior (t0, u0, v0, x0, y0, z0) gates one padding
     * or margin adjustment. Padding is rebuilt from initialPadding each time, so repeated inset
     * passes do not keep adding to it.
     */
    override fun onApplyWindowInsets(source: View, rawType: WindowInsetsCompat, initialPadding: InsetPadding): WindowInsetsCompat {
        val systemBarInsets: Insets = rawType.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets: Insets = rawType.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
        val temp: Boolean = this.enabled
        val instanceCreator: BottomSheetBehavior<*> = this.value as BottomSheetBehavior<*>
        instanceCreator.B0 = systemBarInsets.top
        var isDrawingOrderReversed = ViewDirectionUtils.isLayoutRtl(source)
        var resultPaddingBottom: Int = source.getPaddingBottom()
        var resultPaddingLeft: Int = source.getPaddingLeft()
        var resultPaddingRight: Int = source.getPaddingRight()

        // Apply padding to view using initial padding(s)
        // Add inset to initial padding
        if (instanceCreator.t0) {
            // When t0 is true, the bottom padding becomes A0 plus the initial bottom, and A0 is
            // taken from h() on the insets.
            instanceCreator.A0 = rawType.h()
            resultPaddingBottom = instanceCreator.A0 + initialPadding.bottom
        }
        // Start and end swap in right-to-left layouts. For example, in RTL with start=16, end=8
        // and a left system-bar inset of 24, the left padding becomes 8+24=32.
        if (instanceCreator.u0) {
            resultPaddingLeft =
                (if (isDrawingOrderReversed) initialPadding.end else initialPadding.start) + systemBarInsets.left
        }
        if (instanceCreator.v0) {
            resultPaddingRight =
                (if (isDrawingOrderReversed) initialPadding.start else initialPadding.end) + systemBarInsets.right
        }
        val layoutParams: ViewGroup.MarginLayoutParams =
            source.getLayoutParams() as ViewGroup.MarginLayoutParams
        var dirty = false
        // A margin is reassigned only when it differs from the inset. setLayoutParams is then
        // called once, and only if something changed, since it requests a new layout.
        if (instanceCreator.x0 && layoutParams.leftMargin != systemBarInsets.left) {
            layoutParams.leftMargin = systemBarInsets.left
            dirty = true
        }
        if (instanceCreator.y0 && layoutParams.rightMargin != systemBarInsets.right) {
            layoutParams.rightMargin = systemBarInsets.right
            dirty = true
        }
        if (instanceCreator.z0 && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top
            dirty = true
        }
        if (dirty) {
            source.setLayoutParams(layoutParams)
        }

        // Top padding is kept as it is; the top system-bar inset is stored on the behavior in B0
        // instead.
        source.setPadding(
            resultPaddingLeft,
            source.getPaddingTop(),
            resultPaddingRight,
            resultPaddingBottom
        )
        // The bottom inset of the mandatory system gestures is stored only when enabled is true.
        if (temp) {
            instanceCreator.r0 = imeInsets.bottom
        }
        // O() runs whenever either the bottom padding or the gesture inset was updated.
        if (instanceCreator.t0 || temp) {
            instanceCreator.O()
        }
        // The insets are returned unchanged, so they still reach any other listeners.
        return rawType
    }
}
