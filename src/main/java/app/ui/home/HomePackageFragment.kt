/*
 * Lists the packages of one sub category, passed in the arguments under "subcat", reading them
 * first from the local package_list table. It asks the view model to search the network only when
 * that table has no rows for the sub category. Network results arrive through packageList,
 * observed by a PackageStatusObserver that is handed this fragment, while buying opens the details
 * screen and plain clicks do nothing.
 */
package app.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PackageListAdapter
import app.binding.ViewIds
import app.session.DatabaseHelper
import app.util.NetworkUtils
import app.viewmodel.PackageViewModel
import com.fenrero.pojo.PackageHandler
import com.fenrero.pojo.SubCategory
import com.fenrero.ui.activity.package_details.PackageDetailsActivity
import com.testpaperlive.R
import es.dmoral.toasty.Toasty
import java.util.ArrayList

class HomePackageFragment : Fragment(), PackageListAdapter.PackageListListener {

    lateinit var subCategory: SubCategory
    /**
     * Holds the host activity captured in onCreateView; later code asserts it non-null.
     */
    @JvmField var activity: Activity? = null
    lateinit var databaseHelper: DatabaseHelper
    @JvmField val packages = ArrayList<PackageHandler>()
    lateinit var packageAdapter: PackageListAdapter
    lateinit var viewModel: PackageViewModel

    /**
     * The arguments must exist and hold a SubCategory under "subcat", otherwise the assertion or
     * the cast throws here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity = getActivity()
        databaseHelper = DatabaseHelper(activity)
        val args = arguments!!
        subCategory = args.getSerializable("subcat") as SubCategory
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
        return inflater.inflate(R.layout.fragment_home_package, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPackageClick(packageHandler: PackageHandler, view: View) {

    }

    override fun onPackageBuy(packageHandler: PackageHandler) {
        val bundle = Bundle()
        bundle.putSerializable("package", packageHandler)
        PackageDetailsActivity.start(activity!!, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up the list and observers
        packageAdapter = PackageListAdapter(packages, this, "home")
        requireView().findViewById<RecyclerView>(ViewIds.rvPackage).adapter = packageAdapter
        // Observed with the hosting activity as lifecycle owner, so the observer lasts as long as
        // that activity rather than this fragment's view.
        viewModel.packageList.observe(getActivity()!!, PackageStatusObserver<Any>(this))

        //Load packages stored locally for this sub category
        val result = ArrayList<PackageHandler>()
        // The sub category id is placed straight into the SQL text; each matching row becomes one
        // PackageHandler.
        val query = "SELECT  * FROM package_list WHERE subcategory_id=" + subCategory.id
        val database = databaseHelper.writableDatabase
        val cursor = database.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            do {
                val packageHandler = PackageHandler()
                // Columns are looked up by name for each row; note that the table's
                // discounted_price and provided_by fill discount_price and provide_by.
                packageHandler.id = cursor.getInt(cursor.getColumnIndex("_id"))
                packageHandler.sub_category_id = cursor.getInt(cursor.getColumnIndex("subcategory_id"))
                packageHandler.name = cursor.getString(cursor.getColumnIndex("name"))
                packageHandler.type = cursor.getString(cursor.getColumnIndex("type"))
                packageHandler.price = cursor.getString(cursor.getColumnIndex("price"))
                packageHandler.discount_price = cursor.getString(cursor.getColumnIndex("discounted_price"))
                packageHandler.description = cursor.getString(cursor.getColumnIndex("description"))
                packageHandler.provide_by = cursor.getString(cursor.getColumnIndex("provided_by"))
                packageHandler.image = cursor.getString(cursor.getColumnIndex("image"))
                result.add(packageHandler)
            } while (cursor.moveToNext())
        }
        // The cursor and database are closed as soon as the rows are copied into result.
        cursor.close()
        database.close()

        // Stored rows take precedence; the search is sent with the sub category id and an empty
        // second argument only when none are found, and offline that case shows a toast instead.
        if (!result.isEmpty()) {
            packages.clear()
            packages.addAll(result)
            packageAdapter.notifyDataSetChanged()
        } else {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                viewModel.searchPackages(subCategory.id.toString(), "")
            } else {
                Toasty.error(activity!!, getString(R.string.error_network_connection), Toast.LENGTH_LONG, true).show()
            }
        }
    }
}
