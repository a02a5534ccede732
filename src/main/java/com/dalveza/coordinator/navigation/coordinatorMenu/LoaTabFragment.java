/*
 * Shows one tab of LOA cards in a pull-to-refresh list, loading data through LoaTabImplementation
 * and reporting to the host activity over EventBus. The tab position argument chooses the approval
 * list (position 0) or the other list. On every onStart and every swipe it checks connectivity,
 * shows the spinner and requests the list. The success callback replaces the raw and display lists
 * together, refreshes the adapter, posts the new count and toggles the empty-state text. Tapping a
 * card posts its request ID.
 */
package com.dalveza.coordinator.navigation.coordinatorMenu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.LoaItemsAdapter;
import com.dalveza.coordinator.model.LoaList;
import com.dalveza.coordinator.navigation.implement.LoaTabImplementation;
import com.dalveza.coordinator.navigation.loaDisplay.LoaListCardRetrieve;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoaTabFragment extends Fragment implements LoaTabImplementation.CallBack, SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    /**
     * Always this fragment; it is handed to the adapter so card taps come back to
     * onLoaItemSelected.
     */
    private LoaTabImplementation.CallBack callback;
    private LoaTabImplementation implement;
    private LoadCreator loader;

    // Array Lists
    private ArrayList<LoaListCardRetrieve> arrayListToDisplay;
    /**
     * Raw service results; each index matches the same index in arrayListToDisplay.
     */
    private ArrayList<LoaList> arrayListFromService;

    private LoaItemsAdapter adapter;

    private boolean isApprovalTab;
    /**
     * Left at 0 when no arguments are given, which makes the fragment an approval tab.
     */
    private int tabPosition = 0;

    @BindView(R.id.rv_loa) RecyclerView rv_loa;
    @BindView(R.id.sr_swipe) SwipeRefreshLayout sr_swipe;
    @BindView(R.id.tv_noLoa) TextView tv_noLoa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loa_tab, container, false);
        // Must run before setupUIs and getPaginatedLoaList, which use the bound views.
        ButterKnife.bind(this, view);
        context = getActivity();
        callback = this;
        implement = new LoaTabImplementation(getActivity(), this);
        loader = new LoadCreator(context);
        loader.setProperties();
        initData();
        setupUIs();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching on every onStart means the list is reloaded each time the tab becomes visible
        // again, not only on first creation.
        getPaginatedLoaList();
        // Registration lasts only until onStop, so events posted while the fragment is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, matching the default.
            tabPosition = args.getInt("LOA_TAB_POSITION");
        }
        // For example, position 0 gives true and position 1 gives false; any non-zero position
        // counts as the non-approval list.
        isApprovalTab = tabPosition == 0;
        arrayListToDisplay = new ArrayList<>();
        arrayListFromService = new ArrayList<>();
    }

    private void setupUIs() {
        sr_swipe.setColorSchemeResources(R.color.colorPrimary);
        sr_swipe.setOnRefreshListener(this);
        // The adapter keeps this same list instance, so later updates must clear and refill it in
        // place rather than assign a new list.
        adapter = new LoaItemsAdapter(context, implement, callback, arrayListToDisplay);
        rv_loa.setLayoutManager(new LinearLayoutManager(context));
        rv_loa.setAdapter(adapter);
    }

    private void getPaginatedLoaList() {
        // Hides the empty-state text while a request is in flight; the success callback decides
        // whether to show it again.
        tv_noLoa.setVisibility(View.GONE);
        if (NetworkTest.isOnline(context)) {
            // Skips the call when a swipe has already started the spinner.
            if (!sr_swipe.isRefreshing()) sr_swipe.setRefreshing(true);
            implement.getPaginatedLoaList(isApprovalTab);
        } else {
            // When offline no request is made; each tap on Reconnect runs this method again, so it
            // re-checks the network and may show the dialog again.
            AlertDialogCustom.showSingleButtonDialog(context,
                    AlertDialogCustom.TITLE_NO_INTERNET,
                    AlertDialogCustom.MESSAGE_NO_INTERNET,
                    "Reconnect",
                    new AlertDialogCustom.SingleCallback() {
                        @Override
                        public void onPrimaryClick() {
                            getPaginatedLoaList();
                        }
                    });
        }
    }

    @Override
    public void onPaginatedLoaListSuccess(ArrayList<LoaList> loaList) {
        if (sr_swipe.isRefreshing()) {
            // The spinner is stopped after Constant.DELAY instead of at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sr_swipe.setRefreshing(false);
                }
            }, Constant.DELAY);
        }

        // Null and empty results are treated the same, giving an empty tab.
        boolean isEmptyArrayList = loaList == null || loaList.isEmpty();

        // Both lists are replaced together so that a display position maps to the same index
        // in arrayListFromService, which onLoaItemSelected relies on. An empty or null result
        // empties both.
        arrayListToDisplay.clear();
        arrayListFromService.clear();
        if (!isEmptyArrayList) {
            arrayListFromService.addAll(loaList);
            // populateLoaList builds the display cards from the raw list in the same order,
            // keeping the indexes aligned.
            arrayListToDisplay.addAll(implement.populateLoaList(arrayListFromService));
        }
        // A full refresh is needed because both lists were replaced, not edited item by item.
        adapter.notifyDataSetChanged();

        // broadcast this to the activity
        EventBus.getDefault().post(new CoordinatorMenuActivity.MessageEvent(
                "TAB_ITEM_UPDATE",
                isApprovalTab,
                arrayListToDisplay.size()));

        // These follow the latest response, which the lists now hold.
        tv_noLoa.setVisibility(isEmptyArrayList ? View.VISIBLE : View.GONE);
        rv_loa.setVisibility(isEmptyArrayList ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPaginatedLoaListError(String message) {
        // On failure only the spinner is stopped, at once; the lists, the adapter and the
        // empty-state text keep their last values.
        if (sr_swipe.isRefreshing()) sr_swipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getPaginatedLoaList();
    }

    @Override
    public void onLoaItemSelected(int position) {
        // send this ID to the activity
        EventBus.getDefault().post(new CoordinatorMenuActivity.MessageEvent(
                "TAB_ITEM_RETRIEVE",
                arrayListFromService.get(position).getRequestId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * Carries a single message string; this fragment posts CoordinatorMenuActivity.MessageEvent,
     * not this type.
     */
    public static class MessageEvent {
        private String message;

        public MessageEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
