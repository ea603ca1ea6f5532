/*
 * Drives a screen where a customer picks one of their saved cars or adds a new one by choosing a
 * maker, a color or maker image, and a plate number. The fragment creates its ElvetroPresenter in
 * onCreate. onViewCreated then starts three requests through ApiClient (colors, makers and, when
 * logged in, the customer's cars), whose callbacks receive that presenter. The cars list is shared
 * with CarsAdapter, so setCars, addCar and replaceCarAt mutate it in place and then call
 * notifyDataSetChanged. Edit mode hides the add form and footer, and the hosting MainActivity or
 * NavigationActivity is told of mode and car-count changes.
 */
package com.ixravel.elvetro

import app.fingerprint.ActionLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.api.ApiClient
import com.ixravel.base.BaseActivity
import com.ixravel.elvetro.adapter.CarsAdapter
import com.ixravel.elvetro.dialog.EditCarDialog
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import app.dispatch.ApiEnvironment
import elvetro.CarDialogCallback
import elvetro.CarStateCallback
import elvetro.ElvetroClickListener
import elvetro.ElvetroPresenter
import elvetro.ElvetroPresenterContract
import elvetro.ElvetroView
import elvetro.ElvetroViewModel
import elvetro.CustomerCarsCallback
import elvetro.LoadCallback
import elvetro.MakerDialogCallback
import databinding.FragmentCurbsideBinding
import car.dialogs.CarMakerDialog
import car.dialogs.ColorDialog
import car.dialogs.DeleteCarDialog
import formatting.PriceFormatter
import base.BaseFragment
import utils.AppUtils
import mvp.PresenterView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import preferences.AppPreferences
import storage.CustomerSession
import results.FragmentResults
import app.api2.CustomerCarApi
import java.util.Locale

class ElvetroFragment : BaseFragment(), ElvetroView, PresenterView<ElvetroPresenterContract> {
    override fun setupFonts() {
        throw NullPointerException()
    }

    /**
     * Set only in onCreateView, so view-touching methods such as setCars or addCar throw
     * UninitializedPropertyAccessException if they run before the view exists.
     */
    lateinit var binding: FragmentCurbsideBinding
    /**
     * Created in onCreate. Methods below cast it to ElvetroPresenter, so setPresenter must only
     * ever receive that type.
     */
    @JvmField var presenter: ElvetroPresenterContract? = null
    /**
     * Resolved lazily from the fragment arguments on first access, which happens in
     * finishWithResult.
     */
    val viewModel: ElvetroViewModel by navArgs()

    var carListDialog: ColorDialog? = null
    var makerListDialog: CarMakerDialog? = null
    @JvmField var colorListDialog: DeleteCarDialog? = null
    var editCarDialog: EditCarDialog? = null
    @JvmField var carsAdapter: CarsAdapter? = null

    /**
     * These three selections feed updateConfirmButton. addCar resets all three to null after a car
     * is stored.
     */
    var selectedMaker: String? = null
    var selectedColor: String? = null
    var selectedMakerImage: String? = null
    var selectionMode = false
    /**
     * The same list instance is handed to CarsAdapter, so it is never reassigned, only cleared,
     * filled or edited in place.
     */
    @JvmField val cars = ArrayList<CustomerCar>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCurbsideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here, before onCreateView and onViewCreated, so the casts in onViewCreated find
        // a non-null ElvetroPresenter.
        presenter = ElvetroPresenter(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reaches the view through the presenter. This requires the presenter's view to be this
        // fragment type, otherwise the cast throws.
        val elvetroView = (presenter as ElvetroPresenter).view as ElvetroFragment
        elvetroView.setupViews()
        elvetroView.setupTranslations()

        val colorsPresenter = presenter as ElvetroPresenter
        // Colors and makers are preloaded with the boolean argument false. The dialog methods
        // below use true when they fetch on demand after showing a loading dialog.
        val colorsClient = ApiClient(5)
        colorsClient.handle(
            (colorsClient.service as CustomerCarApi).getCarColors(ApiEnvironment.instance.headers),
            LoadCallback(colorsPresenter, false, 0)
        )

        val makersPresenter = presenter as ElvetroPresenter
        val makersClient = ApiClient(5)
        makersClient.handle(
            (makersClient.service as CustomerCarApi).getCarMakers(ApiEnvironment.instance.headers),
            LoadCallback(makersPresenter, false, 1)
        )

        // This is an authenticated session, let's fetch the users' cars if available
        if (CustomerSession.getInstance().isLoggedIn()) {
            // Show that fetching has started
            activity?.let { (it as BaseActivity).showLoadingDialog() }

            // setCars and showError both call dismissDialogs, which is how the loading dialog
            // shown above can close after this request.
            val carsPresenter = presenter as ElvetroPresenter
            val carsClient = ApiClient(5)
            val customerId = CustomerSession.getInstance().customerId
            carsClient.handle(
                (carsClient.service as CustomerCarApi).getCustomerCars(
                    ApiEnvironment.instance.headers,
                    customerId
                ),
                CustomerCarsCallback(carsPresenter, 0)
            )
        }
    }

    override fun setPresenter(presenter: ElvetroPresenterContract) {
        this.presenter = presenter
    }

    /**
     * This method will take care of any initializations
     * or settings of click listeners that are needed on
     * this view/screen
     */
    override fun setupViews() {
        binding.carColorConstraint.setOnClickListener(ElvetroClickListener(this, 0))

        binding.makerColorConstraint.setOnClickListener(ElvetroClickListener(this, 1))

        if (carsAdapter == null) {
            carsAdapter = CarsAdapter(requireContext(), cars, this)
            // With no saved car the id becomes an empty string. toggleEditMode treats an empty id
            // as having no selection.
            carsAdapter!!.selectedCarId = if(AppPreferences.getInstance().getSelectedCar() == null) "" else AppPreferences.getInstance().getSelectedCar()!!.id
        }


        // Confirm starts enabled only when a selected car is already stored in preferences.
        binding.confirm.isEnabled = AppPreferences.getInstance().getSelectedCar() != null

        // Prefill the phone number field with the authenticated customer's mobile number
        if (CustomerSession.getInstance().isLoggedIn()) {
            val mobileNumber: String
            // For this one app key, compared ignoring case, the first character of the stored
            // mobile is replaced by the concept's dialing code. With code "+12" and
            // mobile "0555" this gives "+12555". The mobile must not be empty, since substring(1)
            // throws on an empty string.
            if (AppPreferences.getInstance().key.equals("SePeFG8S2UKiwwwo", true)) {
                mobileNumber =  AppPreferences.getInstance().concept.dialingCode + CustomerSession.getInstance().getCustomer().attributes.mobile.substring(1)
            }
            else
                mobileNumber = CustomerSession.getInstance().getCustomer().attributes.mobile
            // Only the "+" signs are removed before formatting, so "+12555" reaches formatNumber
            // as "12555".
            var userPhoneNumber = PriceFormatter.formatNumber(mobileNumber.replace("+", ""))
            binding.phoneNumberText.append(userPhoneNumber)
        }



        // Each click target gets the same listener type with its own index, 0 to 3, so one
        // listener class serves all four views.
        binding.addNewCar.setOnClickListener(ElvetroClickListener(this, 2))

        binding.confirm.setOnClickListener(ElvetroClickListener(this, 3))

        binding.carsList.adapter = carsAdapter
    }

    override fun setupTranslations() {
        binding.plateNumberText.hint = AppPreferences.getInstance().getTranslation("plate_number","Plate Number")
        binding.phoneNumberText.hint = AppPreferences.getInstance().getTranslation("mobile_number","Mobile Number")
        binding.carMakerLabel.text = AppPreferences.getInstance().getTranslation("maker","Maker")
        binding.carColorLabel.text = AppPreferences.getInstance().getTranslation("color","Color")
        // uppercase uses the device locale, so locale-specific casing rules apply to these three
        // labels.
        binding.addNewCar.text = AppPreferences.getInstance().getTranslation("add_this_as_a_new_car", "ADD THIS AS A NEW CAR").uppercase(Locale.getDefault())
        binding.confirm.text = AppPreferences.getInstance().getTranslation("confirm_caps", "CONFIRM").uppercase(Locale.getDefault())
        binding.emptyCarText.text = AppPreferences.getInstance().getTranslation("no_cars_registered_yet","No cars registered yet").uppercase(Locale.getDefault())
        binding.emptyCarTextDesc.text = AppPreferences.getInstance().getTranslation("add_a_car_message","Add a car by filling up the details of your vehicle above this message")
    }

    /**
     * This method can be used to toggle selection mode on the list,
     * update the hosting activities for the mode change and
     * notify the RecyclerView's adapter
     */
    fun toggleEditMode() {
        if(selectionMode) {
            selectionMode = false
            // The adapter's editMode is kept equal to selectionMode. The notifyDataSetChanged at
            // the end makes rows redraw for the new mode.
            carsAdapter!!.editMode = selectionMode

            binding.footer.visibility = View.VISIBLE
            // Confirm is re-enabled only when the adapter holds a non-null, non-empty selected id.
            // Otherwise it stays disabled from entering edit mode.
            if (carsAdapter?.selectedCarId != null && carsAdapter?.selectedCarId!!.isNotEmpty())
                binding.confirm.isEnabled = true
            binding.carLayout.visibility = View.VISIBLE

            // Update MainActivity
            activity?.let { (it as? MainActivity)?.let { main -> ActionLambda(24).invoke(main) } }
            activity?.let { (it as? NavigationActivity)?.let { navigation -> ActionLambda(25).invoke(navigation) } }
        }
        else {
            // With no cars, edit mode is not entered and the method returns before notifying the
            // adapter.
            if (cars.isEmpty()) return

            binding.footer.visibility = View.GONE
            binding.confirm.isEnabled = false
            selectionMode = true
            carsAdapter!!.editMode = selectionMode

            binding.carLayout.visibility = View.GONE

            // Update MainActivity
            activity?.let { (it as? MainActivity)?.let { main -> ActionLambda(26).invoke(main) } }
            activity?.let { (it as? NavigationActivity)?.let { navigation -> ActionLambda(27).invoke(navigation) } }
        }



        // Runs for both the leave branch and the enter branch, so the list always reflects the
        // mode just set.
        carsAdapter?.notifyDataSetChanged()
    }

    /**
     * Updates the hosting activities on whether any cars are available
     * */
    fun updateCarsAvailable(hasCars: Boolean) {
        // Only an activity of the matching type receives a callback; AppUtils.ifNotNull gets null
        // for the other cast. The trailing index tells the two CarStateCallback instances apart.
        activity?.let { AppUtils.ifNotNull(it as? MainActivity, CarStateCallback(hasCars, this, 0)) }
        activity?.let { AppUtils.ifNotNull(it as? NavigationActivity, CarStateCallback(hasCars, this, 1)) }
    }

    /**
     * This method will display an error message dialog
     * */
    override fun showError(error: String) {
        activity?.let {
            val baseActivity = it as BaseActivity
            // Dismissing first keeps a loading dialog from staying open over the alert.
            baseActivity.dismissDialogs()
            baseActivity.showAlertDialog("", error)
        }
    }

    /**
     * This method will show the colors selection dialog,
     * fetching the colors first if none are loaded yet
     * */
    fun showCarsDialog() {
        try {
            // An empty color list means no preload has filled it yet. The fetch then runs with
            // true and a loading dialog, instead of opening an empty picker.
            if ((presenter as ElvetroPresenter).colors.isEmpty()) {
                activity?.let { (it as BaseActivity).showLoadingDialog() }
                val colorsPresenter = presenter as ElvetroPresenter
                val colorsClient = ApiClient(5)
                colorsClient.handle(
                    (colorsClient.service as CustomerCarApi).getCarColors(ApiEnvironment.instance.headers),
                    LoadCallback(colorsPresenter, true, 0)
                )
            } else {
                val colors = (presenter as ElvetroPresenter).colors
                val callback = CarDialogCallback(this)
                val dialog = ColorDialog()
                dialog.colors = colors
                dialog.listener = callback
                carListDialog = dialog
                dialog.setCancelable(true)
                // The color dialog is attached to childFragmentManager, while showMakersDialog
                // uses the activity's supportFragmentManager.
                carListDialog?.show(childFragmentManager, ColorDialog::class.java.toString())
            }
        } catch (ex: Exception) {
            // Any exception, including a failed presenter cast inside the try, is only printed,
            // and no dialog appears.
            ex.printStackTrace()
        }
    }

    /**
     * This method will show the makers selection dialog,
     * fetching the makers first if none are loaded yet
     * */
    fun showMakersDialog() {
        val makers = (presenter as ElvetroPresenter).makers
        try {
            if (makers.isEmpty()) {
                activity?.let { (it as BaseActivity).showLoadingDialog() }
                val makersPresenter = presenter as ElvetroPresenter
                val makersClient = ApiClient(5)
                makersClient.handle(
                    (makersClient.service as CustomerCarApi).getCarMakers(ApiEnvironment.instance.headers),
                    LoadCallback(makersPresenter, true, 1)
                )
            } else {
                val makerList = (presenter as ElvetroPresenter).makers
                val callback = MakerDialogCallback(this)
                val dialog = CarMakerDialog()
                dialog.makers = makerList
                dialog.listener = callback
                makerListDialog = dialog
                dialog.setCancelable(true)
                activity?.let {
                    makerListDialog?.show(
                        it.supportFragmentManager,
                        CarMakerDialog::class.java.toString()
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun setCars(cars: List<CustomerCar>) {
        activity?.let { (it as BaseActivity).dismissDialogs() }

        // Clearing and refilling keeps the list instance the adapter holds. The adapter then sees
        // the new contents after notifyDataSetChanged.
        this.cars.clear()
        this.cars.addAll(cars)

        updateCarsAvailable(this.cars.isNotEmpty())

        // The empty-state view follows the incoming list: an empty server response shows it, and
        // any cars hide it.
        if (cars.isEmpty()) binding.empty.visibility = View.VISIBLE else binding.empty.visibility = View.GONE

        carsAdapter!!.notifyDataSetChanged()
    }

    override fun addCar(car: CustomerCar) {

        // Lets reset all saved selections..
        selectedColor = null
        selectedMaker = null

        binding.empty.visibility = View.GONE
        binding.carColorIcon.visibility = View.VISIBLE
        binding.makerColorIcon.visibility = View.VISIBLE

        binding.makerOtherText.text = ""
        binding.makerOtherText.visibility = View.GONE
        binding.makerImage.setImageResource(android.R.color.transparent)
        binding.colorImageSelected.setImageResource(android.R.color.transparent)
        selectedMakerImage = null
        binding.plateNumberText.setText("")
        binding.plateNumberText.clearFocus()

        activity?.let { (it as BaseActivity).dismissDialogs() }

        // A new car is inserted at index 0, so it appears at the top of the list.
        cars.add(0, car)

        updateCarsAvailable(cars.isNotEmpty())

        carsAdapter!!.notifyDataSetChanged()
    }

    override fun replaceCarAt(car: CustomerCar, index: Int) {
        activity?.let { (it as BaseActivity).dismissDialogs() }

        val customerCar = AppPreferences.getInstance().getSelectedCar()
        // When the edited car is the one stored as selected (same id), the stored copy is replaced
        // so preferences hold the updated fields.
        if (customerCar != null && customerCar.id == car.id) {
            AppPreferences.getInstance().setSelectedCar(car)
        }
        // index must lie within 0 until cars.size, otherwise the list throws
        // IndexOutOfBoundsException.
        cars[index] = car

        carsAdapter!!.notifyDataSetChanged()
    }

    companion object {
        /**
         * Enables the add new car button once a maker and either a color or a maker image are selected
         * */
        @JvmStatic
        fun updateConfirmButton(fragment: ElvetroFragment) {
            // Example: maker set, color null and maker image set gives true. Maker null gives
            // false whatever else is chosen.
            val canConfirm = fragment.selectedMaker != null &&
                    (fragment.selectedMakerImage != null || fragment.selectedColor != null)
            fragment.binding.addNewCar.isEnabled = canConfirm
        }

        /**
         * Hands the elvetro flag back as a result and leaves this screen
         * */
        @JvmStatic
        fun finishWithResult(fragment: ElvetroFragment) {
            // The result is stored under the key "elvetro", taken from the navigation args,
            // before the back stack is popped.
            FragmentResults.setResult(
                bundleOf("elvetro" to fragment.viewModel.elvetroFlag),
                fragment
            )
            // Shown on its own (NavigationActivity), the screen leaves by closing its activity.
            if (!NavHostFragment.findNavController(fragment).popBackStack()) fragment.requireActivity().finish()
        }
    }
}
