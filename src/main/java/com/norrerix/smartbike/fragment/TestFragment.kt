/*
 * Runs bike diagnostics (all, current, voltage, power) for the current machine number through the
 * presenter and reflects their state on screen. Each test first checks that a machine number
 * exists and shows a toast if not. Presenter callbacks drive the controls: a test start swaps the
 * test-all button for cancel and disables the single tests, progress updates the counter, and
 * completion or cancel restores the controls. A machine number change event cancels the test and
 * resets the screen.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.mvp.contract.TestContract
import com.norrerix.smartbike.mvp.presenter.TestPresenter

import kotlinx.android.synthetic.main.fragment_test.view.*
import org.jetbrains.anko.toast

class TestFragment : BaseFragment(), TestContract.View {

	companion object {

		fun newInstance(): TestFragment {
			return TestFragment()
		}
	}

	private val presenter: TestPresenter = TestPresenter(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_test, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		requireView().btn_test_all.setOnClickListener { testAll() }
		requireView().btn_test_cancel.setOnClickListener { cancelTest() }
		requireView().ll_test_current.setOnClickListener { testCurrent() }
		requireView().ll_test_voltage.setOnClickListener { testVoltage() }
		requireView().ll_test_power.setOnClickListener { testPower() }
		// resetUI puts the screen in its idle state, with the default status, default progress and
		// all test controls enabled.
		lifecycle.addObserver(presenter)
		resetUI()
	}

	private fun testAll() {
		// A null machine number becomes "", so check rejects it the same way it rejects an empty
		// one.
		val machineNo = Glob.curMachineNo ?: ""
		if (check(machineNo))
			presenter.testAll(machineNo)
	}

	private fun testCurrent() {
		val machineNo = Glob.curMachineNo ?: ""
		if (check(machineNo))
			presenter.testCurrent(machineNo)
	}

	private fun testVoltage() {
		val machineNo = Glob.curMachineNo ?: ""
		if (check(machineNo))
			presenter.testVoltage(machineNo)
	}

	private fun testPower() {
		val machineNo = Glob.curMachineNo ?: ""
		if (check(machineNo))
			presenter.testPower(machineNo)
	}

	private fun cancelTest() {
		presenter.cancelTest()
	}

	private fun check(machineNO: String?): Boolean {
		// Both null and empty count as missing; for example "" gives isEmpty true, so a toast is
		// shown and false is returned.
		val isNull = machineNO?.isEmpty() ?: true
		if (isNull)
			activity?.toast(R.string.has_not_bike)
		return !isNull
	}

	/**
	 * The status text is cleared while the test runs and set again on completion or reset.
	 */
	override fun onTestStart() {
		disableTestBtn()
		requireView().tv_status.setText("")
	}

	override fun onTestProgressChange(progress: Long) {
		requireView().tv_progress.text = progress.toString()
	}

	override fun onTestComplete(result: Int) {
		requireView().tv_status.text = getString(R.string.bike_status, getString(R.string.good))
		enableTestBtn()
	}

	override fun onTestCancel() {
		resetUI()
	}

	/**
	 * Cancels any test for the previous machine before resetting, so results from one bike do not
	 * remain on screen for another.
	 */
	@Receive("CURRENT_MACHINE_NO_CHANGE")
	fun onMachineNoChange() {
		cancelTest()
		resetUI()
	}

	private fun resetUI() {
		requireView().tv_status.text = getString(R.string.bike_status, getString(R.string.default_state))
		requireView().tv_progress.text = getText(R.string.default_progress)
		enableTestBtn()
	}

	private fun enableTestBtn() {
		// INVISIBLE keeps each button's layout space, so test-all and cancel swap without moving
		// the other views.
		requireView().btn_test_all.visibility = View.VISIBLE
		requireView().btn_test_cancel.visibility = View.INVISIBLE

		requireView().ll_test_current.isEnabled = true
		requireView().ll_test_voltage.isEnabled = true
		requireView().ll_test_power.isEnabled = true
	}

	private fun disableTestBtn() {
		requireView().btn_test_all.visibility = View.INVISIBLE
		requireView().btn_test_cancel.visibility = View.VISIBLE

		requireView().ll_test_current.isEnabled = false
		requireView().ll_test_voltage.isEnabled = false
		requireView().ll_test_power.isEnabled = false
	}

	override fun showErrMsg(message: String) {
		activity?.toast(message)
	}
}
