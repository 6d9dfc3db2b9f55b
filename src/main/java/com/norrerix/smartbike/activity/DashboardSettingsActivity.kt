/*
 * Lets the user read and edit a fixed set of device parameters for one machine through a
 * presenter. On creation it prepares each parameter item's widgets, then queries every item's key
 * and fills the widgets from the reply. On the save menu action it collects only the items that
 * hold a value, range-checks some of them and sends them. Each presenter callback dismisses the
 * loading dialog and marks every item with a success icon, a failure icon or no icon. Helper is
 * lazy and its items read binding when they are built, so it must not be touched before binding is
 * inflated in onCreate.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isVisible
import com.norrerix.maintanenceplus.utils.Selector
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.ble.bean.QueryParamResult
import com.norrerix.smartbike.ble.bean.SetParamResult
import com.norrerix.smartbike.custom.DropEditText
import com.norrerix.smartbike.databinding.ActivityDashboardSettingsBinding
import com.norrerix.smartbike.mvp.contract.ParamsContract
import com.norrerix.smartbike.mvp.presenter.ParamsPresenter
import com.norrerix.smartbike.utils.bindExtra

class DashboardSettingsActivity : BaseActivity(), ParamsContract.View {
    companion object {
        const val EXTRA_MACHINE_NO = "EXTRA_MACHINE_NO"
    }

    private lateinit var binding: ActivityDashboardSettingsBinding
    /**
     * Read from the launching intent; when absent, an empty string is passed to the presenter for
     * both query and save.
     */
    private val machineNo: String? by bindExtra(EXTRA_MACHINE_NO)

    /**
     * Registered as a lifecycle observer in onCreate; its callbacks arrive through the
     * ParamsContract.View overrides below.
     */
    private val presenter = ParamsPresenter(this)
    /**
     * Lazy because every item reads binding while it is constructed, so building Helper before
     * onCreate assigns binding would throw.
     */
    private val helper by lazy { Helper() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.layoutToolbar.toolbarTitle.text = getString(R.string.dashboard_settings)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }

        lifecycle.addObserver(presenter)
        // First access to helper, after binding is set: check groups select their first option and
        // dropdowns load their choices with empty text.
        helper.items.forEach { it.init() }
        // Queried after init so that returned values replace the defaults set just above.
        queryParams()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            saveParams()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun queryParams() {
        loadingDialogHelper.show(false)
        // All thirteen keys are requested in the order of helper.items.
        val params = helper.items.map { it.param }
        presenter.queryParam(machineNo ?: "", *params.toTypedArray())
    }

    override fun onQueryParamSuccess(result: QueryParamResult) {
        loadingDialogHelper.dismiss()
        // Returned keys get a success icon and failed keys a failure icon; keys in neither list
        // have their icon hidden.
        showOpResult(result.successes.keys.toList(), result.failed)
        // Each item looks up only its own key, so one response fills every widget whose key came
        // back.
        helper.items.forEach { it.updateParamValue(result) }
    }

    override fun onQueryParamFailed(message: String, vararg params: String) {
        showErrMsg(message)
        // Every requested key is marked as failed, since the whole query failed.
        showOpResult(emptyList(), params.toList())
    }

    private fun saveParams() {
        // Items whose text is empty or that have no checked option return null and are left out,
        // so only filled-in parameters are sent.
        val list = helper.items.mapNotNull { it.paramValue }
        // Validation runs before the loading dialog appears, so a rejected save shows only a
        // toast.
        if (!checkSaveParams(list)) {
            return
        }
        loadingDialogHelper.show(false)
        presenter.setParam(machineNo ?: "", *list.toTypedArray())
    }

    /**
     * Only six keys are range-checked and the first bad one stops the save with its own toast;
     * WP_WHEEL and the choice items are not checked. Ranges are inclusive: a sleep time of "60"
     * passes and "61" fails, while a steel count of "0" fails because its range starts at 1.
     */
    private fun checkSaveParams(params: List<Pair<String, String>>): Boolean {
        val map = params.toMap()
        val sleepTime = map["WP_SLEEPT"]?.toInt()
        val boostGear = map["WP_ASSLEV"]?.toInt()
        val steelCount = map["WP_STEEL"]?.toInt()
        val speedLimit = map["WP_SPEED"]?.toInt()
        val boostSensitivity = map["WP_ASSEN"]?.toInt()
        val boostStrength = map["WP_ASSINT"]?.toInt()
        if (sleepTime != null && sleepTime !in (0..60)) {
            Toast.makeText(this, R.string.sleep_time_invalid, Toast.LENGTH_SHORT).show()
            return false
        }
        if (boostGear != null && boostGear !in (0..5)) {
            Toast.makeText(this, R.string.boost_gear_invalid, Toast.LENGTH_SHORT).show()
            return false
        }
        if (steelCount != null && steelCount !in (1..100)) {
            Toast.makeText(this, R.string.steel_count_invalid, Toast.LENGTH_SHORT).show()
            return false
        }
        if (speedLimit != null && speedLimit !in (0..100)) {
            Toast.makeText(this, R.string.speed_limit_invalid, Toast.LENGTH_SHORT).show()
            return false
        }
        if (boostSensitivity != null && boostSensitivity !in (1..24)) {
            Toast.makeText(this, R.string.boost_sensitivity_invalid, Toast.LENGTH_SHORT).show()
            return false
        }
        if (boostStrength != null && boostStrength !in (1..5)) {
            Toast.makeText(this, R.string.boost_strength_invalid, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun onSetParamSuccess(result: SetParamResult) {
        loadingDialogHelper.dismiss()
        // The save counts as fully successful only when no key failed; otherwise the toast shows
        // how many failed, e.g. two failed keys give a count of 2.
        if (result.failed.isEmpty()) {
            Toast.makeText(this, R.string.save_success, Toast.LENGTH_SHORT).show()
        } else {
            val string = getString(R.string.save_failed_with_count, result.failed.size)
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
        }
        // Here successes is already a list of keys, unlike the query result, where the keys of a
        // map are used.
        showOpResult(result.successes, result.failed)
    }

    override fun onSetParamFailed(message: String, vararg keyValues: Pair<String, String>) {
        showErrMsg(message)
        // Every key that was sent is marked as failed.
        showOpResult(emptyList(), keyValues.map { it.first })
    }

    private fun showOpResult(successes: List<String>, fails: List<String>) {
        helper.items.forEach { it.showOpResult(successes, fails) }
    }

    /**
     * Both failure callbacks route through here, which is what dismisses the loading dialog on
     * failure.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Holds one item per parameter; the list order sets the order in which keys are queried and
     * values are sent.
     */
    inner class Helper {
        val items: List<ParamItem> = listOf<ParamItem>(
            OdoItem(),
            SpeedUnitItem(),
            MileageUnitItem(),
            ZeroStartItem(),
            BackLightBrightnessItem(),
            DriveModeItem(),
            SleepTimeItem(),
            GearLevelItem(),
            WheelItem(),
            SteelCountItem(),
            SpeedLimitItem(),
            BoostSensitivityItem(),
            BoostStrengthItem()
        )

        /**
         * Ties a parameter key to its input widgets and to an icon that shows the last operation's
         * outcome for that key.
         */
        abstract inner class ParamItem {
            abstract val param: String
            abstract val resultView: ImageView
            // Null means the item has no value to send and is skipped on save.
            abstract val paramValue: Pair<String, String>?

            open fun init() {
            }

            abstract fun updateParamValue(result: QueryParamResult)

            // An unlisted key yields resource 0, which hides the icon and clears its image.
            fun showOpResult(successes: List<String>, fails: List<String>) {
                val resultRes = getResultRes(successes, fails, param)
                resultView.isVisible = resultRes != 0
                resultView.setImageResource(resultRes)
            }

            private fun getResultRes(
                successes: List<String>,
                fails: List<String>,
                key: String
            ): Int {
                // Success is tested first, so a key found in both lists shows the success icon.
                return if (successes.contains(key)) {
                    R.drawable.icon_success
                } else if (fails.contains(key)) {
                    R.drawable.icon_failed
                } else {
                    0
                }
            }
        }

        abstract inner class EditParamItem : ParamItem() {
            abstract val editText: EditText

            /**
             * The text becomes the raw string the device returned; a missing key gives null, which
             * empties the field.
             */
            override fun updateParamValue(result: QueryParamResult) {
                val s = result.successes[param]
                editText.setText(s)
            }

            override val paramValue: Pair<String, String>?
                get() {
                    // Empty text maps to null so blank fields are not sent.
                    val s = editText.text?.takeIf { it.isNotEmpty() }?.toString()
                    return s?.let { param to it }
                }
        }

        abstract inner class CheckedParamItem : ParamItem() {
            abstract val valueMap: Map<String, CheckedTextView>

            /**
             * The two lambdas check the newly selected view and uncheck a view that is being
             * deselected.
             */
            private val selector = Selector<CheckedTextView>({ it?.isChecked = true },
                { it?.isChecked = false }
            )

            override fun init() {
                val views = valueMap.values
                // Tapping any option makes it the selected one, so options behave as a
                // single-choice group.
                views.forEach { view ->
                    view.setOnClickListener { selector.selected = view }
                }
                // mapOf keeps insertion order, so the default is the first listed option, e.g.
                // code "1" for backlight.
                selector.selected = views.first()
            }

            override fun updateParamValue(result: QueryParamResult) {
                val s = result.successes[param]
                // A value with no matching option, or a missing key, yields a null view, which is
                // handed to the selector.
                val view = valueMap[s]
                selector.selected = view
            }

            override val paramValue: Pair<String, String>?
                get() {
                    // The code of the first checked option in map order is sent, e.g. a checked
                    // textMph sends WP_SPEUNIT to "1".
                    val key = valueMap.entries.firstOrNull { it.value.isChecked }?.key
                    return key?.let { param to it }
                }
        }

        abstract inner class DropParamItem : ParamItem() {
            abstract val dropEditText: DropEditText
            abstract val valueMap: Map<String, String>

            override fun init() {
                // The dropdown shows the display labels in map order, not the codes.
                dropEditText.initDrops(*valueMap.values.toTypedArray())
                dropEditText.setText("")
            }

            override fun updateParamValue(result: QueryParamResult) {
                val s = result.successes[param]
                // The device code is turned into its label, e.g. "2" shows the both_mode string;
                // an unknown code gives null text.
                dropEditText.setText(valueMap[s])
            }

            override val paramValue: Pair<String, String>?
                get() {
                    // Reverse lookup from the shown label to its code: text equal to the turn_mode
                    // string sends "1", and text matching no label sends nothing.
                    val key = dropEditText.text
                        ?.takeIf { it.isNotEmpty() }
                        ?.toString()
                        ?.let { text -> valueMap.entries.firstOrNull { it.value == text }?.key }
                    return key?.let { param to it }
                }
        }

        /**
         * Codes "0" and "1" map to the cancel and confirm options, so cancel is the default after
         * init.
         */
        inner class OdoItem : CheckedParamItem() {
            override val param = "WP_ODO"
            override val resultView: ImageView = binding.imageClearOdoMileageResult
            override val valueMap: Map<String, CheckedTextView> = mapOf(
                "0" to binding.textOdoCancel,
                "1" to binding.textOdoConfirm,
            )
        }

        inner class SpeedUnitItem : CheckedParamItem() {
            override val param = "WP_SPEUNIT"
            override val resultView: ImageView = binding.imageSpeedUnitResult
            override val valueMap: Map<String, CheckedTextView> = mapOf(
                "0" to binding.textKmH,
                "1" to binding.textMph,
            )
        }

        inner class MileageUnitItem : CheckedParamItem() {
            override val param = "WP_MILE"
            override val resultView: ImageView = binding.imageMileageUnitResult
            override val valueMap: Map<String, CheckedTextView> = mapOf(
                "0" to binding.textKm,
                "1" to binding.textMile,
            )
        }

        inner class ZeroStartItem : CheckedParamItem() {
            override val param = "WP_ZERO"
            override val resultView: ImageView = binding.imageZeroStartResult
            override val valueMap: Map<String, CheckedTextView> = mapOf(
                "0" to binding.textZeroStart,
                "1" to binding.textNonZeroStart,
            )
        }

        /**
         * Codes start at "1" here, so after init the low option is selected.
         */
        inner class BackLightBrightnessItem : CheckedParamItem() {
            override val param = "WP_BACKLIGHT"
            override val resultView: ImageView = binding.imageBackLightResult
            override val valueMap: Map<String, CheckedTextView> = mapOf(
                "1" to binding.textLow,
                "2" to binding.textMim,
                "3" to binding.textHigh,
            )
        }

        /**
         * Drive mode is chosen from a dropdown whose labels stand for codes "0" to "2".
         */
        inner class DriveModeItem : DropParamItem() {
            override val param = "WP_DRIVE"
            override val resultView: ImageView = binding.imageDriveModeResult
            override val dropEditText: DropEditText = binding.editDriveMode
            override val valueMap: Map<String, String> = mapOf(
                "0" to getString(R.string.boost_mode),
                "1" to getString(R.string.turn_mode),
                "2" to getString(R.string.both_mode),
            )
        }

        /**
         * Checked on save to lie within 0 to 60.
         */
        inner class SleepTimeItem : EditParamItem() {
            override val param = "WP_SLEEPT"
            override val resultView: ImageView = binding.imageSleepTimeResult
            override val editText: EditText = binding.editSleepTime
        }

        inner class GearLevelItem : EditParamItem() {
            override val param = "WP_ASSLEV"
            override val resultView: ImageView = binding.imageBoostGearResult
            override val editText: EditText = binding.editBoostGear
        }

        /**
         * The only free-text item that checkSaveParams does not range-check.
         */
        inner class WheelItem : EditParamItem() {
            override val param = "WP_WHEEL"
            override val resultView: ImageView = binding.imageWheelDiameterResult
            override val editText: EditText = binding.editWheel
        }

        inner class SteelCountItem : EditParamItem() {
            override val param = "WP_STEEL"
            override val resultView: ImageView = binding.imageSteelCountResult
            override val editText: EditText = binding.editSteelCount
        }

        inner class SpeedLimitItem : EditParamItem() {
            override val param = "WP_SPEED"
            override val resultView: ImageView = binding.imageSpeedLimitResult
            override val editText: EditText = binding.editSpeedLimit
        }

        inner class BoostSensitivityItem : EditParamItem() {
            override val param = "WP_ASSEN"
            override val resultView: ImageView = binding.imageBoostSensitivityResult
            override val editText: EditText = binding.editBoostSensitivity
        }

        /**
         * Checked on save to lie within 1 to 5.
         */
        inner class BoostStrengthItem : EditParamItem() {
            override val param = "WP_ASSINT"
            override val resultView: ImageView = binding.imageBoostStrengthResult
            override val editText: EditText = binding.editBoostStrength
        }

    }
}
