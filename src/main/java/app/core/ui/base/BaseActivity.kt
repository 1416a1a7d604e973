/*
 * Gives fragment-hosting screens a fixed setup order and a single way to swap fragments.
 * Subclasses supply the four init steps that onCreate calls after super.onCreate. replaceFragment
 * records the fragment as current and commits a replace into R.id.container, and both branches
 * finish the transaction before returning. A NetworkChangeReceiver is registered for connectivity
 * broadcasts in onResume and unregistered in onPause.
 */
package app.core.ui.base

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.connectivity.NetworkChangeReceiver
import app.ui.callback.ChangeFragmentCallback
import com.testpaperlive.R

/**
 * Base of the screens that host fragments in R.id.container. onCreate runs the four steps in order:
 * the content view (and view models), appActivity, the views, the listeners.
 */
abstract class BaseActivity : AppCompatActivity(), ChangeFragmentCallback {

    /**
     * Nothing in this class assigns it, so it stays null unless a subclass sets it.
     */
    var appActivity: AppCompatActivity? = null

    /**
     * Names the last fragment passed to replaceFragment, which after a back-stack pop may differ
     * from the fragment shown.
     */
    var currentFragment: Fragment? = null

    /** Hears each change of the network connection while the screen is in front (see NetworkChangeReceiver). */
    val networkChangeReceiver = NetworkChangeReceiver()

    abstract fun initContentView()

    abstract fun initActivity()

    abstract fun initViews()

    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        initActivity()
        initViews()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register in onResume, so each registration gets exactly one unregister;
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(networkChangeReceiver)
    }

    /** The fragment becomes current and replaces the one in R.id.container, tagged by its class name. */
    fun replaceFragment(fragment: Fragment, isAddBackStack: Boolean) {
        currentFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        // The tag is the class name, so findFragmentByTag with that name finds the most recent
        // instance of that class.
        transaction.replace(R.id.container, fragment, fragment.javaClass.name)
        if (isAddBackStack) {
            // commitNow refuses a transaction on the back stack, so it is committed and run now.
            transaction.addToBackStack(fragment.javaClass.name)
            transaction.commit()
            supportFragmentManager.executePendingTransactions()
        } else {
            // commitNow applies the replace before returning, just as executePendingTransactions
            // does in the other branch.
            transaction.commitNow()
        }
    }
}
