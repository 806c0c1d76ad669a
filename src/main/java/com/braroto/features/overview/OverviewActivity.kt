/*
 * Hosts the main screen. It has a toolbar with an unread mail badge, a navigation drawer whose
 * header is bound to the view model, and a cards list fragment placed in a container while the
 * view pager stays hidden. The view model reloads on every resume. Its LiveData events are
 * observed once from onCreate and start the matching activities; five of the six observers take
 * content through contentIfNotHandled. The badge count is always read from GlobalCache under
 * CACHE_UNREAD_MAIL_COUNTER. Back needs two presses within two seconds to finish. Logout clears
 * the cached session and restarts the start screen in a fresh task.
 */
package com.braroto.features.overview

import android.app.ActivityManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.utils.UriUtils
import com.braroto.databinding.NavHeaderMainBinding
import com.braroto.features.cards.fragments.CardsListFragment
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.alnezo.presentation.OnboardingActivity
import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.google.android.material.navigation.NavigationView

import org.koin.androidx.viewmodel.ext.android.viewModel

class OverviewActivity: BaseKoinActivity<OverviewViewModel>(),
	NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Time in milliseconds of the last back press that showed the exit toast. Starting at zero
	 * makes the first press fall far outside the two-second window.
	 */
	private var lastExitTimestamp: Long = 0
	/**
	 * Kept from onCreateOptionsMenu so the unread mail observer can reach the badge. While it is
	 * still null, that observer changes nothing.
	 */
	var menu: Menu? = null

	override val mViewModel: OverviewViewModel by viewModel()

	override var TAG: String? = "GlobalPosition"
	override var hasActionBar = false

	// region Override base functions
	override fun onBackPressed() {
		val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
		// An open drawer is closed first, and that press goes no further.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START)
		} else {
			// When the UI is driven by the monkey test tool, back does nothing, so random presses
			// cannot close the screen.
			val isRunningTest = ActivityManager.isUserAMonkey()
			if (!isRunningTest) {
				val now = System.currentTimeMillis()
				// Example: a press at 10,000 ms stores that time and shows the toast. A second
				// press at 11,500 ms is 1,500 ms later and finishes. A press at 12,500 ms only
				// starts a new window.
				if (now - lastExitTimestamp < 2000L) {
					finish()
				} else {
					lastExitTimestamp = now
					Toast.makeText(this, getString(R.string.toxo_confirm_exit), Toast.LENGTH_SHORT).show()
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_overview)

		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayShowTitleEnabled(false)
		setNavMenu()
		setMainFragment()
		registerObservables()

		loadingParams = LoadingParams(1)
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_overview, menu)
		val item = menu?.findItem(R.id.actionCorrespondencia)
		item?.let { menuItem ->
			menuItem.actionView?.setOnClickListener {
				this.onOptionsItemSelected(menuItem)
			}
		}
		// Stored so the unread counter observer can update the badge after the menu exists.
		this.menu = menu
		return true
	}

	override fun onNavigationItemSelected(item: MenuItem): Boolean {

		// Each drawer item starts its screen, and most call registerEvent first. Logout only opens
		// a confirmation dialog.
		when(item.itemId) {
			R.id.nav_security -> {
				registerEvent("AccItemProfileSeguridad")
				startActivity(IntentHelper.securitySettingsActivityIntent(this))
			}
			R.id.nav_personalize -> startActivity(IntentHelper.personalizeMenuActivityIntent(this))
			R.id.nav_contacto -> {
				registerEvent("AccItemProfileContacto")
				startActivity(IntentHelper.contactActivityIntent(this))
			}
			R.id.nav_about -> {
				registerEvent("AccItemProfileAcercaDe")
				startActivity(IntentHelper.aboutActivityIntent(this))
			}
			R.id.nav_logout -> {
				registerEvent("AccItemProfileCerrarSesion")
				performLogout()
			}
		}

		// True is returned for every item, matched or not, so the selection always counts as
		// handled.
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.actionCorrespondencia -> {
				navigateToCorrespondencia()
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.actionCorrespondencia)
        // A null or non-positive cached count hides the badge and blanks its text. A positive
        // count, for example 3, shows it as "3".
        val counter = GlobalCache.getInstance().get("CACHE_UNREAD_MAIL_COUNTER", Int::class.java)
        // If the menu item, its action view or the badge view is missing, nothing changes and the
        // base result is returned.
        val countText = item?.actionView?.findViewById<TextView?>(R.id.tvNotificationCount) ?: return super.onPrepareOptionsMenu(menu)

        if (counter != null && counter > 0) {
            item.actionView?.findViewById<TextView?>(R.id.tvNotificationCount)?.visibility = View.VISIBLE
            countText.text = counter.toString()
        } else {
            item.actionView?.findViewById<TextView?>(R.id.tvNotificationCount)?.visibility = View.GONE
            countText.text = ""
        }

		return super.onPrepareOptionsMenu(menu)
	}

	override fun onResume() {
		super.onResume()
		// Reloads overview data each time the screen returns to the foreground.
		mViewModel.getOverview()
	}

	override fun parseIntent() {
		super.parseIntent()

		// A deep link passed in the extras is opened, and the extra is then removed so a later
		// call with the same intent does not open it again.
		val deeplinkUri = intent.getParcelableExtra<Uri>(DEEP_LINK)
		deeplinkUri?.let {
			startActivity(IntentHelper.openLink(it))
			intent.removeExtra(DEEP_LINK)
		}
	}
	// endregion

	private fun navigateToCorrespondencia() {
		startActivity(IntentHelper.eCorrespondenceActivity(this))
	}

	private fun performLogout() {
		AlertDialog.Builder(this, R.style.Braroto_Dialogs)
			.setTitle(R.string.braroto_card_title)
			.setMessage(R.string.quit_app_confirmation)
			.setPositiveButton(R.string.quit, DialogInterface.OnClickListener { _, _ ->
				registerEvent("AccPGLogoutYes")
				// The session cache is cleared before the start screen launches. CLEAR_TASK with
				// NEW_TASK drops this activity and the rest of its task.
				GlobalCache.getInstance().clearCacheSession()
				startActivity(IntentHelper.startActivityIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
			})
			.setNegativeButton(R.string.dencline, DialogInterface.OnClickListener { dialog, _ ->
				registerEvent("AccPGLogoutNo")
				// Declining only closes the dialog and leaves the session cache untouched.
				dialog.dismiss()
			})
			.show()
	}

	private fun registerObservables() {
        // Content that was already handled comes back as null from contentIfNotHandled and is
        // skipped, so an event starts its activity at most once.
        mViewModel.runIntentEvent.observe(this, Observer { intentEvent ->
            intentEvent?.contentIfNotHandled?.let {
                startActivity(it)
            }
        })

        mViewModel.cardNavigationEvent.observe(this, Observer { cardNavigationEvent ->
            cardNavigationEvent?.apply {
                contentIfNotHandled?.let { navigation ->
                    when (navigation.action) {
                        "CardNavigationEvent.CardActivation" -> {
                            // Activation casts the card at navigation.index in cardList to
                            // CardModel. A card without numeroTarjeta starts nothing.
                            val cardModel = navigation.cardList[navigation.index] as CardModel
                            cardModel.numeroTarjeta?.let {
                                startActivity(
                                    IntentHelper.requestPinIntent(this@OverviewActivity,
                                        it,
                                        true))
                            }
                        }
                        "CardNavigationEvent.Movements",
                        "CardNavigationEvent.MoreOperations" -> {
                            // Movements and MoreOperations lead to the same cards screen as any
                            // other action, with the whole navigation object passed on.
                            startActivity(
                                IntentHelper.cardsActivityIntent(
                                    this@OverviewActivity,
                                    navigation
                                )
                            )
                        }
                        else -> startActivity(IntentHelper.cardsActivityIntent(this@OverviewActivity, navigation))
                    }
                }
            }

        })

        mViewModel.launchCampanaInternaEvent.observe(this, Observer { campaignEvent ->
            campaignEvent?.contentIfNotHandled?.let { deepLink ->
                val uri = Uri.parse(deepLink)
                // A campaign deep link opens only if GlobalCache has not recorded it and it is
                // internal; other links are dropped. It is marked handled before opening, so a
                // repeated event with the same link is ignored.
                if (GlobalCache.getInstance().isDeeplinkHandled(deepLink).not()) {
                    if (UriUtils.isInternalDeeplink(uri)) {
                        GlobalCache.getInstance().setDeeplinkHandled(deepLink)
                        startActivity(IntentHelper.openLink(uri))
                    }
                }
            }
        })

        mViewModel.unreadECorrespondence.observe(this, Observer { counter ->
            counter?.let {
                // The badge shows the counter stored in the cache
                val cachedCounter = GlobalCache.getInstance().get("CACHE_UNREAD_MAIL_COUNTER", Int::class.java)
                val countText = menu?.findItem(R.id.actionCorrespondencia)?.actionView?.findViewById<TextView?>(R.id.tvNotificationCount)

                // The emitted counter only has to be non-null to trigger this. Visibility and text
                // follow the same positive-count rule as onPrepareOptionsMenu.
                val text = if (cachedCounter != null && cachedCounter > 0) {
                    menu?.findItem(R.id.actionCorrespondencia)?.actionView?.findViewById<TextView?>(R.id.tvNotificationCount)?.visibility = View.VISIBLE
                    cachedCounter.toString()
                } else {
                    menu?.findItem(R.id.actionCorrespondencia)?.actionView?.findViewById<TextView?>(R.id.tvNotificationCount)?.visibility = View.GONE
                    ""
                }

                countText?.text = text
            }
        })

		mViewModel.noCardContact.observe(this, Observer { noCardEvent ->
			noCardEvent?.contentIfNotHandled?.let {
				// The link comes from the no_cards_contact_link string resource.
				val uri = Uri.parse(getString(R.string.no_cards_contact_link))
				startActivity(IntentHelper.openLink(uri))
			}
		})

        mViewModel.navigationAction.observe(this, Observer { navigationEvent ->
            navigationEvent.apply {
                contentIfNotHandled?.let {
                    // ShowFingerprint and ShowNotifications both open OnboardingActivity.
                    // Fingerprint reinforcement is started with false as its flag.
                    when (it) {
                        is OverviewViewModel.OverviewNavigation.ShowCorrespondencia -> navigateToCorrespondencia()
                        is OverviewViewModel.OverviewNavigation.ShowFingerprint -> startActivity(Intent(this@OverviewActivity, OnboardingActivity::class.java))
                        is OverviewViewModel.OverviewNavigation.ShowNotifications -> startActivity(Intent(this@OverviewActivity, OnboardingActivity::class.java))
						is OverviewViewModel.OverviewNavigation.ShowFingerprintReinforcement -> startActivity(IntentHelper.fingerprintReinforcementActivity(this@OverviewActivity, false))
                    }
                }
            }
        })
	}

	private fun setMainFragment() {

		val viewPager = findViewById<ViewPager>(R.id.vpOverview)
		// The pager from the layout is hidden, and the cards list goes into its own container
		// instead. Using replace keeps a single fragment in that container.
		viewPager.visibility = View.GONE

		val fragment = CardsListFragment()
		supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainerTarjetas, fragment).commit()
	}

	private fun setNavMenu() {

		// Drawer
		val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		val toggle = ActionBarDrawerToggle(
			this,
			drawerLayout,
			toolbar,
			R.string.navigation_drawer_open,
			R.string.navigation_drawer_close
		)
		drawerLayout.addDrawerListener(toggle)
		// Matches the toggle icon to the drawer's current open or closed state.
		toggle.syncState()

		// Nav header
		val navView = findViewById<NavigationView>(R.id.navView)
		// The header is inflated with data binding. Setting this activity as lifecycle owner lets
		// its LiveData bindings to the view model refresh while the screen is active.
		val binding: NavHeaderMainBinding = DataBindingUtil.inflate(layoutInflater, R.layout.nav_header_main, navView, false)
		binding.lifecycleOwner = this
		navView.addHeaderView(binding.root)
		binding.viewModel = mViewModel

		// Nav items
		navView.setNavigationItemSelectedListener(this)
	}

	companion object {
		const val DEEP_LINK = "DEEP_LINK"
		const val INDEX = "INDEX"
	}
}
