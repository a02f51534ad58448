/*
 * Runs a search screen that posts filter values to a store search API and shows the returned items
 * in a recycler list. The Android lifecycle methods wrap each callback in B4A events on the shared
 * processBA: activity_create runs only once the first layout has a real size, then activity_resume
 * follows. Typing restarts a 1500 ms timer, and each switch change starts a new search directly;
 * the search is a resumable sub that waits for the HTTP job and fills listkala through
 * _loadgetkala. The list reads listkala through the HLV callbacks. A barcode scan and a quantity
 * dialog are further resumable subs that suspend on Wait For events.
 */
package valvinix.demochand.valvinix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import ice.zxing.b4aZXingLib;

import ir.aghajari.radius.Radius;

import java.lang.ref.WeakReference;

 //Activity module
@SuppressWarnings("ALL")
public class act_search extends  Activity implements B4AActivity{
	/**
	 * The instance that currently owns the UI; set in onCreate and onResume and cleared in
	 * onPause. Static code and resumable subs reach views through it, so they must run only while
	 * it is non-null.
	 */
	public static act_search mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width; it stops further polling and any second
	 * afterFirstLayout call.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to that
	 * event as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * The last instance paused without finishing, held weakly so it can still be collected; a new
     * onCreate finishes it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public static Class<?> getObject() {
		return act_search.class;
	}
    /**
     * Lazily cached result of subExists("activity_keypress"); null means it has not been looked up
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// processBA is static, so it is created only by the first instance in the process and
		// reused by later ones, which instead finish any older instance still alive.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.demochand.valvinix", "valvinix.demochand.valvinix.act_search");
            processBA.loadHtSubs(this.getClass());
            float deviceScale =  getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_search).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout raises activity_resume, so
        // events that arrive during the layout wait are not handled as if it were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Clears the old activity BA link until afterFirstLayout stores a weak reference to the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait is scheduled here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then freezes the measured size
	 * into its layout params and runs afterFirstLayout once. Each stale or repeated run returns
	 * early because of the afterFirstLayout and mostCurrent checks.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait; only mostCurrent
        // goes on to build its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.demochand.valvinix", "valvinix.demochand.valvinix.act_search");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so ids of views from this instance's layouts start again from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.demochand.valvinix.act_search", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, so _globals and activity_create can use
        // the static _rp, _tmr and _lstgoroohkala.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so that event sees FirstTime true just once
		// per process.
		isFirst = false;
		// activity_create may have started another activity that replaced this one; in that case
		// no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// invalidateOptionsMenu is called by reflection so the menu is rebuilt with items
				// added during activity_create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items added during activity_create; onCreateOptionsMenu turns them into platform
	 * menu items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when activity_actionbarhomeclick exists, and
            // onOptionsItemSelected turns its click into that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true replaces all the menu building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased because raised event names are matched in lower case, so
			// a name like "Search" raises search_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so the focus change is otherwise ignored.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is checked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is posted to run later and reported as handled right away;
			// HandleKeyDelayed then finishes the activity if the event returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the event synchronously; a false result falls through to the
				// platform default.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key up; only an explicit false passes it to the
			// platform.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return this newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during the layout wait
        // raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_search) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is dropped, so
        // later static calls see no current activity until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first create the resume event comes from afterFirstLayout instead, so posting
        // here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // processBA receives the result first, then the hook sees the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is read at the same index as permissions, so the two arrays are paired one
        // to one.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised for each requested permission, with whether it was granted.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // The event is raised through raiseEventFromDifferentThread, so it can resume a sub
            // waiting on activity_permissionresult, such as the barcode sub.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }
    /**
     * Runs initializeProcessGlobals of the package's main class by reflection; any failure,
     * including a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Sub-group filter; the search adds SubGroupId only when this is non-empty.
 */
public static String _grooh = "";
/**
 * Group list read from stored data "GrooKala" in activity_create and searched by _getnamegroup.
 */
public static anywheresoftware.b4a.objects.collections.List _lstgoroohkala = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Delay timer for typed searches, set to 1500 ms in activity_create.
 */
public static anywheresoftware.b4a.objects.Timer _tmr = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public wir.hitex.recycler.Hitex_Utils _utile = null;
public ice.zxing.b4aZXingLib _zx = null;
public valvinix.demochand.valvinix.cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
/**
 * Job whose initialization in activity_create uses the event name jobInternet.
 */
public valvinix.demochand.valvinix.httpjob _jobinternet = null;
public anywheresoftware.b4a.objects.collections.List _listgoroohkala = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtgift1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _txttakhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtmojod = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swmojod = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swtakhfif = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swgift = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swpic = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtpic = null;
public valvinix.demochand.valvinix.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
/**
 * Shared holder of the last row object created or bound by the HLV callbacks; TedadJoz adds to the
 * cart through it.
 */
public valvinix.demochand.valvinix.cls_recsearchitem _rec = null;
/**
 * Backing list for the recycler: its size is the item count and index i is the data bound to row
 * i.
 */
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.demochand.valvinix.main _main = null;
public valvinix.demochand.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.demochand.valvinix.act_home _act_home = null;
public valvinix.demochand.valvinix.mcode _mcode = null;
public valvinix.demochand.valvinix.act_camera _act_camera = null;
public valvinix.demochand.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.demochand.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.demochand.valvinix.act_listkalamahboob _act_listkalamahboob = null;
public valvinix.demochand.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.demochand.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.demochand.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.demochand.valvinix.act_newaddress _act_newaddress = null;
public valvinix.demochand.valvinix.act_notif _act_notif = null;
public valvinix.demochand.valvinix.act_qavanin _act_qavanin = null;
public valvinix.demochand.valvinix.act_regcode _act_regcode = null;
public valvinix.demochand.valvinix.act_regmobile _act_regmobile = null;
public valvinix.demochand.valvinix.act_regusername _act_regusername = null;
public valvinix.demochand.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.demochand.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.demochand.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.demochand.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.demochand.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.demochand.valvinix.act_selpayment _act_selpayment = null;
public valvinix.demochand.valvinix.act_showkala _act_showkala = null;
public valvinix.demochand.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.demochand.valvinix.act_tamas _act_tamas = null;
public valvinix.demochand.valvinix.act_ticket_image _act_ticket_image = null;
public valvinix.demochand.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.demochand.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.demochand.valvinix.act_update _act_update = null;
public valvinix.demochand.valvinix.dbutils _dbutils = null;
public valvinix.demochand.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.demochand.valvinix.imagedownloader _imagedownloader = null;
public valvinix.demochand.valvinix.mycode _mycode = null;
public valvinix.demochand.valvinix.service_conection _service_conection = null;
public valvinix.demochand.valvinix.starter _starter = null;
public valvinix.demochand.valvinix.newinst2 _newinst2 = null;
public valvinix.demochand.valvinix.httputils2service _httputils2service = null;
public valvinix.demochand.valvinix.xuiviewsutils _xuiviewsutils = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The timer is set up here but started only by text changes, and each tick starts one search.
_tmr.Initialize(processBA,"tmr",(long) (1500));
mostCurrent._listkala.Initialize();
_lstgoroohkala = mostCurrent._mycode._readobject(mostCurrent.activityBA,"GrooKala");
mostCurrent._mcode._listkala.Initialize();
mostCurrent._mcode._listkala.Clear();
// The job is set up here; the search itself creates a fresh job for each request.
mostCurrent._jobinternet._initialize(processBA,"jobInternet",act_search.getObject());
// The top panel must be set up before its body can take the L_Search layout below.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_search.getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"");
// Builds the recycler as a list view whose callbacks use the prefix HLV, which routes them to
// _hlv_getitemcount, _hlv_oncreateviewholder and _hlv_onbindviewholder.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType((int) (3)).Build();
mostCurrent._hlv.FastScroller().AutoHideDelay((int) (60000));
// The sizes of _pnl_hlv and _pnlsearch are read after this load.
mostCurrent._top._getbody().LoadLayout("L_Search",mostCurrent.activityBA);
mostCurrent._listgoroohkala.Initialize();
mostCurrent._listgoroohkala.Clear();
// The list fills the whole host panel at the panel's size at this moment.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._pnltop.setColor(mostCurrent._mcode._s.TopPanelBackColor);
// rounded search panel
Radius pnlSearchRadius = new Radius();
// A radius of half the panel height turns both short ends into half circles; for a 100 px panel
// the radius is 50.
pnlSearchRadius.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
pnlSearchRadius.setRadius((int) (mostCurrent._pnlsearch.getHeight()/(double)2));
pnlSearchRadius.setStrokeColor(mostCurrent._mcode._s.TopPanelBackColor);
pnlSearchRadius.setStrokeEnabledColor(mostCurrent._mcode._s.TopPanelBackColor);
pnlSearchRadius.setStrokeWidth((int) (3));
pnlSearchRadius.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
pnlSearchRadius.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
pnlSearchRadius.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
pnlSearchRadius.Start();
// rounded search field
Radius txtSearchRadius = new Radius();
txtSearchRadius.Initialize(mostCurrent._txtsearch.getObject(),processBA);
// The field uses the panel's height, not its own, so its corners match the outer panel.
txtSearchRadius.setRadius((int) (mostCurrent._pnlsearch.getHeight()/(double)2));
txtSearchRadius.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
txtSearchRadius.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
txtSearchRadius.setTextEnabledColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
txtSearchRadius.setTextPressedColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
txtSearchRadius.Start();
// Wraps the activity as a B4X view so the dialog can use the whole screen as its parent.
mostCurrent._base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mostCurrent._mcode._page = "Search";
// The in-stock switch starts from the stored hide-out-of-stock setting, and its state feeds the
// inStock filter.
mostCurrent._swmojod.setChecked(mostCurrent._mcode._whidebmande);
// An initial search runs as soon as the screen opens, with an empty text and the current switch
// states.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
_createlistview();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
// target of Wait For in lblBarcode_Click
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
// target of Wait For in TedadJoz
public static void  _complete(int _l) throws Exception{
}
public static String  _activity_resume() throws Exception{
// Refreshes the top panel each time the screen returns to the front.
mostCurrent._top._refresh();
return "";
}
/**
 * Scrolls to the top, redraws from listkala and hides any progress dialog, so each search path
 * ends here.
 */
public static String  _createlistview() throws Exception{
mostCurrent._hlv.ScrollToPosition(0);
mostCurrent._hlv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Looks up the name of a sub-group from its code in _lstgoroohkala, taking the first item whose
 * FldC_S_GroohKala matches.
 */
public static String  _getnamegroup(String _code) throws Exception{
mcode._adapterlistgroohkala _itm = null;
try {
_itm = (valvinix.demochand.valvinix.mcode._adapterlistgroohkala)(mostCurrent._utile.FilterSearchList("FldC_S_GroohKala",_lstgoroohkala).Matches(_code).Get((int) (0)));
return _itm.FldN_S_GroohKala;
 } 
       catch (Exception e) {
		// Any exception in the lookup, for example from reading index 0 of an empty result, is
		// logged and the placeholder "--" is returned.
		processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("417760273",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
return "--";
 }
}
/**
 * Creates this activity's view and helper objects; it runs from afterFirstLayout before
 * activity_create, and the layout load then binds the views.
 */
public static String  _globals() throws Exception{
mostCurrent._utile = new wir.hitex.recycler.Hitex_Utils();
mostCurrent._zx = new ice.zxing.b4aZXingLib();
mostCurrent._top = new valvinix.demochand.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jobinternet = new valvinix.demochand.valvinix.httpjob();
mostCurrent._listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtgift1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtmojod = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._swmojod = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swtakhfif = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swgift = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swpic = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._txtpic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialog = new valvinix.demochand.valvinix.b4xdialog();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rec = new valvinix.demochand.valvinix.cls_recsearchitem();
mostCurrent._listkala = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// The item count always equals the size of listkala, so every change to listkala needs
// notifyDataSetChanged.
return mostCurrent._listkala.getSize();
}
// target of Wait For in Search_SW
public static void  _jobdone(valvinix.demochand.valvinix.httpjob _j) throws Exception{
}
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _index) throws Exception{
// The row object stored as the tag in _hlv_oncreateviewholder is fetched back, so a recycled row
// reuses its own object.
mostCurrent._rec = (valvinix.demochand.valvinix.cls_recsearchitem)(_itemview.getTag());
mostCurrent._rec._show_data((valvinix.demochand.valvinix.mcode._adapterlistkala)(mostCurrent._listkala.Get(_index)),mostCurrent._swpic.getChecked());
// The row height follows the row object after it shows the data, so rows may differ in height.
_itemview.setHeight(mostCurrent._rec._getheight());
return "";
}
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
// A new row object is built for each new row; it reads the picture switch here, so rows made
// before a switch change keep the old setting.
mostCurrent._rec = new valvinix.demochand.valvinix.cls_recsearchitem();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_search.getObject(),mostCurrent._swpic.getChecked());
_itemview.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_itemview.setTag((Object)(mostCurrent._rec));
return "";
}
public static void  _lblbarcode_click() throws Exception{
// Starts the barcode flow as a resumable sub that can suspend while the permission dialog is
// shown.
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each call to resume loops on state until a case returns: -1 means finished, and a return after
 * WaitFor suspends until the awaited event calls resume again with its arguments in result.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(valvinix.demochand.valvinix.act_search parent) {
this.parent = parent;
}
valvinix.demochand.valvinix.act_search parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _result starts as true, so when the permission is already granted the flow skips the request and
// goes straight to the scan.
_result = Common.True;
break;

case 1:
this.state = 4;
if (Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// Suspends until activity_permissionresult is raised; state 8 then reads the permission name and
// granted flag from result.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;

case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 4:
this.state = 7;
if (_result==Common.False) { 
this.state = 6;
}
break;

case 6:
// camera permission denied
this.state = 7;
return;

case 7:
this.state = -1;
// The scanner options are static fields of the library and are set before each scan, so they hold
// for this BeginScan call.
b4aZXingLib.isportrait = Common.True;
b4aZXingLib.displayOrientation = (int) (90);
b4aZXingLib.useFrontCam = Common.False;
b4aZXingLib.timeoutDuration = (int) (3000);
b4aZXingLib.islasteruptodown = Common.True;
b4aZXingLib.theViewFinderXfactor = 0.9;
b4aZXingLib.theViewFinderYfactor = 0.6;
b4aZXingLib.theFrameColor = Common.Colors.Blue;
b4aZXingLib.theLaserColor = Common.Colors.Yellow;
b4aZXingLib.theMaskColor = Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
b4aZXingLib.theResultColor = Common.Colors.Green;
b4aZXingLib.theResultPointColor = Common.Colors.Red;
b4aZXingLib.theTopPromptMessage = "";
// Text sizes and distances are percentages of the activity height; for a 1600 px tall activity 5
// percent gives 80 px.
b4aZXingLib.theTopPromptTextSize = Common.PerYToCurrent((float) (5),act_search.mostCurrent.activityBA);
b4aZXingLib.topPromptColor = Common.Colors.Green;
b4aZXingLib.topPromptDistanceFromTop = Common.PerYToCurrent((float) (1),act_search.mostCurrent.activityBA);
b4aZXingLib.textSkewnessTop = (float) (0);
b4aZXingLib.theBottomPromptMessage = "";
b4aZXingLib.theBottomPromptTextSize = Common.PerYToCurrent((float) (5),act_search.mostCurrent.activityBA);
b4aZXingLib.bottomPromptColor = Common.Colors.Green;
b4aZXingLib.bottomPromptDistanceFromBottom = Common.PerYToCurrent((float) (5),act_search.mostCurrent.activityBA);
b4aZXingLib.textSkewnessBottom = (float) (0);
b4aZXingLib.mustBeep = Common.True;
b4aZXingLib.mustVibrate = Common.True;
// Starts the scan with event prefix myzx, so the result comes back through myzx events.
act_search.mostCurrent._zx.BeginScan(act_search.mostCurrent.activityBA,"myzx");
break;
        }
    }

}
}
/**
 * Rebuilds listgoroohkala from a JSON array of group objects with keys starting with capital Fld;
 * it uses the shared parser in mcode, so its state is replaced by each call.
 */
public static String  _loadgetgorookala(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
valvinix.demochand.valvinix.mcode._adapterlistgroohkala _item = null;
mostCurrent._listgoroohkala.Clear();
mostCurrent._mcode._json.Initialize(_json.trim());
_l = mostCurrent._mcode._json.NextArray();
// limit is size minus 1 with an inclusive loop, so an empty array runs no pass and leaves the list
// empty.
final int limit = _l.getSize() - 1;
for (int _i = 0; _i <= limit; _i++) {
_item = new valvinix.demochand.valvinix.mcode._adapterlistgroohkala();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _l.Get(_i));
_item.FldId = BA.ObjectToString(_m.Get((Object)("FldId")));
_item.FldC_M_GroohKala = BA.ObjectToString(_m.Get((Object)("FldC_M_GroohKala")));
_item.FldC_S_GroohKala = BA.ObjectToString(_m.Get((Object)("FldC_S_GroohKala")));
_item.FldN_S_GroohKala = BA.ObjectToString(_m.Get((Object)("FldN_S_GroohKala")));
_item.FldLink = BA.ObjectToString(_m.Get((Object)("FldLink")));
mostCurrent._listgoroohkala.Add((Object)(_item));
 }
// Logs only the number of groups read.
anywheresoftware.b4a.keywords.Common.LogImpl("417301521",BA.NumberToString(mostCurrent._listgoroohkala.getSize()),0);
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Appends one entry to listkala for each JSON object read from the response; it does not clear the
 * list first, since Search_SW clears it before the request.
 */
public static String  _loadgetkala(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
valvinix.demochand.valvinix.mcode._adapterlistkala _item = null;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_json.trim());
_l = _p.NextArray();
final int limit = _l.getSize() - 1;
for (int _i = 0; _i <= limit; _i++) {
_item = new valvinix.demochand.valvinix.mcode._adapterlistkala();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _l.Get(_i));
// Keys in this response start with a lower-case fld, unlike the group JSON.
_item.FldC_Kala = BA.ObjectToString(_m.Get((Object)("fldC_Kala")));
_item.FldN_Kala = BA.ObjectToString(_m.Get((Object)("fldN_Kala")));
_item.FldACode_C = BA.ObjectToString(_m.Get((Object)("fldACode_C")));
_item.FldN_Vahed_Kol = BA.ObjectToString(_m.Get((Object)("fldN_Vahed_Kol")));
_item.FldN_Vahed = BA.ObjectToString(_m.Get((Object)("fldN_Vahed")));
// Stock and carton size go through _is_int instead of a direct cast.
_item.FldMande = mostCurrent._mycode._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldMande"))));
_item.FldTedadKarton = mostCurrent._mycode._is_int(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldTedadKarton"))));
// The fee type in mcode is matched against the strings "0" to "10": type 0 keeps both fee and
// discounted fee; type 1 keeps fldFee; type 2 uses the discounted fee as the fee; types 3 to 10
// take fldTipFee3 to fldTipFee10. In types 1 to 10 the discounted fee is set to "0". A value
// outside that range matches no case, and this switch then sets neither field.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldFee")));
_item.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get((Object)("fldFeeBadAzTakhfif")));
 break; }
case 1: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldFee")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 2: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldFeeBadAzTakhfif")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee3")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee4")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee5")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee6")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee7")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee8")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee9")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("fldTipFee10")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
_item.FldTozihat = mostCurrent._mycode._is_null(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldTozihat"))));
_item.FldLink = mostCurrent._mycode._is_null(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("fldLink"))));
// Keeps only the text before the first comma of the raw fldLink; for "a.jpg,b.jpg" it is "a.jpg".
_item.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_m.Get((Object)("fldLink"))))[(int) (0)];
_item.FldMin = BA.ObjectToString(_m.Get((Object)("fldMin")));
_item.FldMax = BA.ObjectToString(_m.Get((Object)("fldMax")));
_item.Esh_C_Kala = BA.ObjectToString(_m.Get((Object)("fldEsh_C_Kala")));
_item.Esh_N_Kala = BA.ObjectToString(_m.Get((Object)("fldEsh_N_Kala")));
_item.FldFeeCall = BA.ObjectToString(_m.Get((Object)("fldFeeCall")));
// The sales flag is read as a number and cut to int.
_item.FldPorForoosh = (int) (BA.ObjectToNumber(_m.Get((Object)("fldPorForoosh"))));
_item.FldC_M_GroohKala = BA.ObjectToString(_m.Get((Object)("fldC_M_GroohKala")));
_item.FldC_S_GroohKala = BA.ObjectToString(_m.Get((Object)("fldC_S_GroohKala")));
_item.FldDate = BA.ObjectToString(_m.Get((Object)("fldDate")));
_item.Eshan = BA.ObjectToString(_m.Get((Object)("eshan")));
_item.Takhfif1 = BA.ObjectToString(_m.Get((Object)("takhfif1")));
_item.Takhfif2 = BA.ObjectToString(_m.Get((Object)("takhfif2")));
_item.Takhfif3 = BA.ObjectToString(_m.Get((Object)("takhfif3")));
_item.Takhfif4 = BA.ObjectToString(_m.Get((Object)("takhfif4")));
_item.Takhfif5 = BA.ObjectToString(_m.Get((Object)("takhfif5")));
// when selling beyond stock is off and out-of-stock items are hidden, skip items without stock
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
if (mostCurrent._mcode._whidebmande==anywheresoftware.b4a.keywords.Common.True) { 
if (_item.FldMande>0) { 
mostCurrent._listkala.Add((Object)(_item));
 }
 }else {
mostCurrent._listkala.Add((Object)(_item));
 };
 }else {
mostCurrent._listkala.Add((Object)(_item));
 };
 }
// Refreshes the list once, after the whole array has been read.
_createlistview();
return "";
}
/**
 * Creates the objects shared by every instance of this screen in the process; run once by the
 * process init, unlike _globals.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_grooh = "";
_tmr = new anywheresoftware.b4a.objects.Timer();
_lstgoroohkala = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Starts a search as a resumable sub that can suspend on the HTTP job.
 */
public static void  _search_sw(boolean _docheck) throws Exception{
ResumableSub_Search_SW rsub = new ResumableSub_Search_SW(null,_docheck);
rsub.resume(processBA, null);
}
/**
 * Builds the filter map from the switches and the search text, posts it as multipart to the search
 * endpoint and loads the reply into listkala.
 */
public static class ResumableSub_Search_SW extends BA.ResumableSub {
public ResumableSub_Search_SW(valvinix.demochand.valvinix.act_search parent,boolean _docheck) {
this.parent = parent;
this._docheck = _docheck;
}
valvinix.demochand.valvinix.act_search parent;
boolean _docheck;
anywheresoftware.b4a.objects.collections.Map _filter = null;
String _new = "";
valvinix.demochand.valvinix.httpjob _j = null;
String _str = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The list is cleared before the request, so while the job runs and after a failure the screen
// shows no stale results.
act_search.mostCurrent._listkala.Clear();
Common.ProgressDialogShow2(act_search.mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),Common.False);
_filter = new anywheresoftware.b4a.objects.collections.Map();
_filter.Initialize();
_filter.Put((Object)("haveDiscount"),(Object)(Common.True));
// The request always asks for page 1 with 30 items.
_filter.Put((Object)("pageId"),(Object)(1));
_filter.Put((Object)("sizeOfPage"),(Object)(30));
break;

case 1:
this.state = 6;
// Overwrites the haveDiscount default from state 0 with the discount switch's state.
if (act_search.mostCurrent._swtakhfif.getChecked()) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_filter.Put((Object)("haveDiscount"),(Object)(Common.True));
break;

case 5:
this.state = 6;
_filter.Put((Object)("haveDiscount"),(Object)(Common.False));
break;

case 6:
this.state = 11;
if (act_search.mostCurrent._swmojod.getChecked()) { 
this.state = 8;
}else {
this.state = 10;
}
break;

case 8:
this.state = 11;
_filter.Put((Object)("inStock"),(Object)(Common.True));
break;

case 10:
this.state = 11;
_filter.Put((Object)("inStock"),(Object)(Common.False));
break;

case 11:
this.state = 12;
_new = act_search.mostCurrent._txtsearch.getText();
break;

case 12:
this.state = 23;
// Only text of two or more characters adds a value key; shorter text searches with the switch
// filters alone.
if (_new.length()>1) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
// Arabic yeh to Persian yeh
_new = _new.replace("\u064a","\u06cc");
break;

case 15:
this.state = 18;
// Numeric text gets a leading space, so "123" is sent as " 123" after digit conversion.
if (Common.IsNumber(_new)) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_new = " "+_new;
break;

case 18:
this.state = 19;
// Persian digits are turned into English digits before the value is added.
_new = act_search.mostCurrent._mcode._convertnumberspersian2english(act_search.mostCurrent.activityBA,_new);
_filter.Put((Object)("value"),(Object)(_new));
break;

case 19:
this.state = 22;
if (_grooh.length()>0) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
_filter.Put((Object)("SubGroupId"),(Object)(_grooh));
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 24;
Common.LogImpl("417629221",BA.ObjectToString(_filter),0);
_j = new valvinix.demochand.valvinix.httpjob();
// A fresh job is used for each search, so finished requests do not share state.
_j._initialize(processBA,"",act_search.getObject());
_j._postmultipart("https://"+act_search.mostCurrent._mcode._s.UrlMain+"/api/Store/search",_filter,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
// The header is set on the request after the post is prepared and before Wait For hands the job
// over.
_j._getrequest().SetHeader("apiKey",act_search.mostCurrent._mcode._s.ApiKey);
// Suspends until jobdone is raised for this job; state 34 takes the finished job from result.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 34;
return;

case 34:
this.state = 24;
_j = (valvinix.demochand.valvinix.httpjob) result[0];
break;

case 24:
this.state = 33;
// On a failed job none of the states below run: the list, as cleared in state 0, is redrawn empty
// and the progress dialog is hidden.
if (_j._success) { 
this.state = 26;
}else {
_createlistview();
}
break;

case 26:
this.state = 27;
_str = _j._getstring();
Common.LogImpl("417629231",_str,0);
break;

case 27:
this.state = 32;
// A body shorter than 5 characters counts as no result, so a toast is shown and the empty list is
// redrawn.
if (_str.length()<5) { 
this.state = 29;
}else {
this.state = 31;
}
break;

case 29:
this.state = 32;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0644\u0627\u06cc\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),Common.True);
Common.ProgressDialogHide();
_createlistview();
break;

case 31:
this.state = 32;
// Longer bodies are parsed as a JSON array of items, which also redraws the list.
_loadgetkala(_str);
break;

case 32:
this.state = 33;
break;

case 33:
this.state = -1;
break;
             }
    }

}
}
/**
 * Colors the label with the top panel color when the switch is on and gray RGB(148,148,148) when
 * it is off, then runs a new search.
 */
public static String  _swgift_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtgift1.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtgift1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same color logic for the stock label; the new search sends inStock from this switch.
 */
public static String  _swmojod_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtmojod.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtmojod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The picture label is recolored, but no new search runs; only the list views are rebuilt.
 */
public static String  _swpic_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtpic.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtpic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
// rebuild the list so item views are created with the new picture setting
mostCurrent._hlv.RemoveView();
// _hlv_oncreateviewholder reads the switch as each row object is built, so the new views use the
// new setting.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().FastScrollType((int) (3)).Build();
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
return "";
}
/**
 * The new search sends haveDiscount from this switch.
 */
public static String  _swtakhfif_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txttakhfif.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txttakhfif.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens a number dialog for an item's loose quantity, checks it against stock and the max limit,
 * and stores it in the cart.
 */
public static void  _tedadjoz(valvinix.demochand.valvinix.mcode._adapterlistkala _item) throws Exception{
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(valvinix.demochand.valvinix.act_search parent,valvinix.demochand.valvinix.mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.demochand.valvinix.act_search parent;
valvinix.demochand.valvinix.mcode._adapterlistkala _item;
valvinix.demochand.valvinix.b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _tedadjoz = 0;
int _mandejoz = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
act_search.mostCurrent._dialog._title = "";
_input = new valvinix.demochand.valvinix.b4xinputtemplate();
_input._initialize(act_search.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed));
_input._configurefornumbers(Common.True,Common.True);
_rs = act_search.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// Centers the dialog vertically: the top is half the activity height minus half the dialog height,
// so 800 - 200/2 = 700 px for a 1600 px screen and a 200 px dialog.
act_search.mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent((float) (50),act_search.mostCurrent.activityBA)-act_search.mostCurrent._dialog._base.getHeight()/(double)2));
// Suspends until the dialog's complete event; state 33 takes the dialog response from result.
Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 33;
return;

case 33:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 32;
// Any response other than OK ends the sub without changes.
if (_result==act_search.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_res = (float)(Double.parseDouble(_input._text));
break;

case 4:
this.state = 31;
// Zero or a negative number changes nothing.
if (_res>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_tedadjoz = 0;
_mandejoz = 0;
break;

case 7:
this.state = 30;
// Setting "1" takes any amount; setting "0" checks stock first; any other value leaves _tedadjoz
// at 0, so state 30 stores 0.
if (act_search.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 9;
}else if(act_search.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 11;
}
break;

case 9:
this.state = 30;
_tedadjoz = (int) (_res);
// Stock gets the old loose count back and the new one taken away; the carton terms cancel out.
// With FldMande 20, old count 2 and new count 5, stock becomes 17.
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedadjoz;
break;

case 11:
this.state = 12;
// stock left after the whole cartons already ordered
_mandejoz = _item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton);
break;

case 12:
this.state = 29;
// The amount must fit in the stock left after cartons; with FldMande 20, one carton of 12 leaves
// 8, so 5 fits but 9 does not.
if (_mandejoz>=_res) { 
this.state = 14;
}else {
this.state = 28;
}
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 26;
// A FldMax of 0 or less means no upper limit, so state 25 takes the amount as given.
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 17;
}else {
this.state = 25;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// Units in cartons plus the new loose amount must stay within FldMax; 12 + 5 = 17 passes when
// FldMax is 20.
if ((_item.FldTedadkol*_item.FldTedadKarton)+_res<=Double.parseDouble(_item.FldMax)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_tedadjoz = (int) (_res);
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedadjoz;
break;

case 22:
this.state = 23;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),Common.True);
// Above FldMax the previous loose count is kept too, as in state 28.
_tedadjoz = _item.FldTedadJoz;
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
_tedadjoz = (int) (_res);
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedadjoz;
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),Common.True);
// When stock is short the previous loose count is kept, so state 30 writes back the same value.
_tedadjoz = _item.FldTedadJoz;
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 31;
// Every branch that reaches here stores _tedadjoz and sends the item to the cart through the
// shared row object, then redraws the list.
_item.FldTedadJoz = _tedadjoz;
act_search.mostCurrent._rec._addtosabadbylbltedad(_item);
act_search.mostCurrent._hlv.notifyDataSetChanged();
break;

case 31:
this.state = 32;
break;

case 32:
this.state = -1;
break;
             }
    }

}
}
public static String  _tmr_tick() throws Exception{
// The timer is turned off first, so each pause in typing gives only one search.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
// restart the delay so the search runs after typing pauses
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 // Turning the timer off and on again restarts its 1500 ms count, so the tick fires only 1500 ms
 // after the last key.
 _tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * Raises activity_resume after onResume, but only if the instance that posted it is still
 * mostCurrent; the weak reference keeps a queued message from holding the activity.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		act_search mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_search) Resume **");
		// The check is repeated after the log, so a change of mostCurrent in between stops the
		// event.
		if (mc != mostCurrent)
			return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Runs activity_keypress either at once through runDirectly or later as a posted Runnable with kc
 * set.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false,
					keyCode);
		// A null or true result consumes the key; a false result on the back key finishes the
		// activity, and on any other key returns false to the caller.
		if (res == null || res == true)
			return true;
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			act_search.this.finish();
			return true;
		}
		return false;
	}
	
}
}
