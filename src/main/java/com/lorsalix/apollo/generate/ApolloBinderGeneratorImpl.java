/*
 * Turns any object into an ApolloBinder by testing its runtime class against a fixed list of app
 * types. For each match, one handler method of that type is subscribed to one or more string event
 * tags from Apollo.toFlowable. Every subscription is built the same way: subscribeOn and observeOn
 * with schedulers fetched by tag from Apollo's scheduler provider, then a DisposableSubscriber
 * whose onNext casts the bound object and calls the handler. Each resulting Disposable goes into
 * the ApolloBinderImpl that generate returns, so a class matching several blocks collects one
 * subscription per matching block. broadcastEvent works apart from that wiring: it serializes an
 * Event with Apollo's serializer and sends it as an Android broadcast. instance() hands out one
 * shared generator.
 */
package com.lorsalix.apollo.generate;

import android.content.Context;
import android.content.Intent;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator;
import com.lorsalix.apollo.core.entity.ApolloBinderImpl;
import com.lorsalix.apollo.core.entity.Event;
import com.lorsalix.apollo.core.entity.SchedulerProvider;
import com.norrerix.smartbike.Glob;
import com.norrerix.smartbike.activity.BindBikeListActivity;
import com.norrerix.smartbike.activity.DashboardActivity;
import com.norrerix.smartbike.activity.FindBikeActivity;
import com.norrerix.smartbike.activity.LocationActivity;
import com.norrerix.smartbike.activity.MainActivity;
import com.norrerix.smartbike.activity.SettingsActivity;
import com.norrerix.smartbike.bean.AlarmMsg;
import com.norrerix.smartbike.fragment.AlarmFragment;
import com.norrerix.smartbike.fragment.BindBikeListFragment;
import com.norrerix.smartbike.fragment.BmsCardFragment;
import com.norrerix.smartbike.fragment.MeFragment;
import com.norrerix.smartbike.fragment.MeHeadFragment;
import com.norrerix.smartbike.fragment.MonitorCtrlFragment;
import com.norrerix.smartbike.fragment.MonitorDashboardFragment;
import com.norrerix.smartbike.fragment.MonitorFragment;
import com.norrerix.smartbike.fragment.MonitorHeadFragment;
import com.norrerix.smartbike.fragment.MonitorMapFragment;
import com.norrerix.smartbike.fragment.MonitorStatisticsFragment;
import com.norrerix.smartbike.fragment.ServiceFragment;
import com.norrerix.smartbike.fragment.SimExpireNoticeFragment;
import com.norrerix.smartbike.mvp.model.AlarmMsgModel;
import com.norrerix.smartbike.mvp.model.BindInfoModel;
import com.norrerix.smartbike.mvp.model.MachineStatusModel;
import com.norrerix.smartbike.mvp.model.MessageModel;
import com.norrerix.smartbike.mvp.model.OnePassLoginModel;
import com.norrerix.smartbike.mvp.model.OtaModel;
import com.norrerix.smartbike.mvp.model.RealTimeStatusModel;
import com.norrerix.smartbike.mvp.model.RideStatisticsModel;
import com.norrerix.smartbike.utils.AutoLockHelper;
import com.norrerix.smartbike.utils.ShareUtils;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Holds no state besides the static singleton, and all tag-to-handler wiring is written out in
 * generate. A new listener therefore needs a new isAssignableFrom block here with its tag array
 * and method call. Renaming or removing a handler method on one of the listed types breaks
 * compilation of this class until the matching block is changed too.
 */
public final class ApolloBinderGeneratorImpl implements ApolloBinderGenerator {
    /**
     * Created lazily by instance() and only read or written inside that synchronized method, so
     * concurrent first calls still end up sharing one object.
     */
    private static ApolloBinderGenerator sInstance;

    /**
     * Nothing is sent and no error is raised when Apollo has no context or its context is not an
     * Android Context; the event is then simply dropped. Receivers that want these events must
     * register for the action "apollo" and read the extra "event".
     */
    @Override
    public void broadcastEvent(Event e) {
        // Apollo.getContext() is not typed as Context here, so the instanceof test is what permits
        // the cast below; a null context also fails instanceof, so the null check adds no separate
        // path.
        if (Apollo.getContext() != null && Apollo.getContext() instanceof Context) {
            Context context = (Context) Apollo.getContext();
            // The action string is the only filter receivers can match on, so changing it silently
            // disconnects every receiver registered under the old one.
            Intent intent = new Intent("apollo");
            // The extra holds whatever Apollo's serializer produces for the event; the
            // serializer's return type decides which putExtra overload is used and how receivers
            // must read the value back.
            intent.putExtra("event", Apollo.getSerializer().serialize(e));
            // sendBroadcast is asynchronous, so this returns before any receiver has run and gives
            // no feedback on whether anyone received the event.
            context.sendBroadcast(intent);
        }
    }

    /**
     * Synchronized lazy singleton: the first call constructs the generator and every later call
     * returns that same object. The field is typed as the interface, so callers only see
     * ApolloBinderGenerator methods.
     */
    public static synchronized ApolloBinderGenerator instance() {
        if (sInstance == null) {
            sInstance = new ApolloBinderGeneratorImpl();
        }
        return sInstance;
    }

    /**
     * Every block below is an independent if, not an else-if, so the object is checked against
     * every listed type in source order and gets one subscription per match. isAssignableFrom on
     * the runtime class means subclasses and implementers of a listed type are wired too, and a
     * class that is several listed types at once collects all of their subscriptions. An object
     * that matches nothing gets a binder with no subscriptions. A null bindObject throws
     * NullPointerException no later than the first getClass() call.
     */
    @Override
    public ApolloBinder generate(final Object bindObject) {
        // The binder receives each subscriber through add. Each anonymous subscriber captures
        // bindObject, so the bound object stays referenced for as long as its subscriptions are
        // held.
        ApolloBinderImpl impl = new ApolloBinderImpl(bindObject);
        // This first block shows the pattern every later block repeats. A MonitorFragment, or any
        // subclass, is subscribed to ALARM_MSG_UPDATE, and onAlarmMsgUpdate is called on each
        // emission. The emitted value itself is ignored.
        if (MonitorFragment.class.isAssignableFrom(bindObject.getClass())) {
            // toFlowable takes an array of tags, which lets one subscriber listen to several
            // events. subscribeOn picks the scheduler used for subscribing upstream, and observeOn
            // moves onNext onto the scheduler the provider returns for Tag.MAIN, which is where
            // every handler in this method runs. The schedulers are looked up at bind time, not
            // cached. subscribeWith subscribes immediately and returns the subscriber itself, a
            // Disposable, which is what add stores.
            impl.add(Apollo.toFlowable(new String[]{"ALARM_MSG_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        // onNext receives the raw event value; in this block and most others it
                        // serves only as a trigger.
                        @Override
                        public void onNext(Object o) {
                            // The cast cannot fail because of the isAssignableFrom test above, so
                            // the try guards only the handler call. Any exception from the handler
                            // is caught and dropped, onNext returns normally, and the subscription
                            // keeps delivering later events. Nothing is logged, so a failing
                            // handler leaves no trace.
                            try {
                                ((MonitorFragment) bindObject).onAlarmMsgUpdate();
                            } catch (Exception e) {
                            }
                        }

                        // Empty: if the upstream Flowable signals an error, this subscriber is
                        // terminated under the Reactive Streams rules and receives nothing more.
                        // Nothing logs the error or resubscribes.
                        @Override
                        public void onError(Throwable t) {
                        }

                        // Empty: completion of the tag stream ends this subscription just as
                        // quietly, and the handler is never called again.
                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorStatisticsFragment refreshes through onRideStatisticsUpdate on each
        // RIDE_STATISTICS_UPDATE. This is the only block in this method that tests this type and
        // the only one listening to that tag.
        if (MonitorStatisticsFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"RIDE_STATISTICS_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorStatisticsFragment) bindObject).onRideStatisticsUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // SettingsActivity, first of two blocks: UNI_UPDATE_BATTERY_PLAN calls
        // onUpdateBatteryPlan. MonitorHeadFragment subscribes to the same tag near the end of this
        // method, so one such event reaches both when instances of both are bound.
        if (SettingsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"UNI_UPDATE_BATTERY_PLAN"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((SettingsActivity) bindObject).onUpdateBatteryPlan();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // BindBikeListFragment, first of three blocks, and one of the few that reads the payload:
        // on UNI_UPDATE_DEVICE_INFO the value goes to updateBindInfo only when it is a String.
        if (BindBikeListFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"UNI_UPDATE_DEVICE_INFO"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                // The cast comes before the payload check; it cannot fail given
                                // the type test that guards this block.
                                BindBikeListFragment fragment = (BindBikeListFragment) bindObject;
                                // A non-String value, null included, is skipped without calling
                                // the handler. For example, emitting the String "abc" calls
                                // updateBindInfo("abc"), while emitting Integer 5 does nothing.
                                if (o instanceof String)
                                    fragment.updateBindInfo((String) o);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // BindBikeListActivity reacts to BIND_INFO_UPDATE with onBindInfoUpdate. SettingsActivity
        // and BindBikeListFragment also listen to BIND_INFO_UPDATE below, each through its own
        // subscriber, so one event reaches all three types.
        if (BindBikeListActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BIND_INFO_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((BindBikeListActivity) bindObject).onBindInfoUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // LocationActivity gets two separate subscriptions, this one and the next; here
        // VEHICLE_STATE_UPDATE calls onVehicleStateUpdate.
        if (LocationActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((LocationActivity) bindObject).onVehicleStateUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // Second LocationActivity subscription: LOCATION_UPDATE calls onLocationUpdate. Each block
        // has its own subscriber and try, so an exception in one handler does not stop delivery to
        // the other.
        if (LocationActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOCATION_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((LocationActivity) bindObject).onLocationUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // Second SettingsActivity block: BIND_INFO_UPDATE calls onBindInfoUpdate, independently of
        // the battery-plan subscription earlier in this method.
        if (SettingsActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BIND_INFO_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((SettingsActivity) bindObject).onBindInfoUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorHeadFragment, first of five blocks for this type: BLE_STATE_CHANGE calls
        // onBleStateUpdate. OtaModel, RideStatisticsModel, MachineStatusModel and
        // RealTimeStatusModel subscribe to BLE_STATE_CHANGE as well.
        if (MonitorHeadFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BLE_STATE_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorHeadFragment) bindObject).onBleStateUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorHeadFragment: MESSAGE_COUNT_UPDATE calls onMessageCountUpdate. ServiceFragment
        // has a method with the same name, but it is driven by the different tag
        // CUSTOMER_MSG_COUNT_UPDATE.
        if (MonitorHeadFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"MESSAGE_COUNT_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorHeadFragment) bindObject).onMessageCountUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // OtaModel listens to BLE_STATE_CHANGE and, unlike the other listeners of that tag, uses
        // the payload: only a String value is passed to updateFirmwareVersionIfNeed. The same
        // emission therefore acts as a bare trigger for the other types and as data for this one.
        if (OtaModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BLE_STATE_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                // The cast is done before the payload test so the model is in
                                // hand; the type test that guards this block keeps it from
                                // failing.
                                OtaModel model = (OtaModel) bindObject;
                                // Null or non-String values are ignored here, while the other
                                // BLE_STATE_CHANGE listeners still fire for the same emission.
                                if (o instanceof String)
                                    model.updateFirmwareVersionIfNeed((String) o);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MainActivity, first of six blocks for this type: RESET_MAIN_UI calls resetUi. No other
        // block subscribes to this tag.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"RESET_MAIN_UI"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MainActivity) bindObject).resetUi();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MainActivity: LOGOUT calls onLogout. LOGOUT also reaches AlarmMsgModel, MessageModel and
        // Glob through combined LOGIN/LOGOUT subscribers, and AutoLockHelper through a LOGOUT-only
        // one.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGOUT"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MainActivity) bindObject).onLogout();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AlarmMsgModel, first of five blocks for this type: ALARM_TIMER_START calls timerStart.
        // Its counterpart ALARM_TIMER_STOP is wired to timerStop in a later, separate block.
        if (AlarmMsgModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"ALARM_TIMER_START"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((AlarmMsgModel) bindObject).timerStart();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // FindBikeActivity, first of two blocks: CURRENT_MACHINE_NO_CHANGE calls
        // onMachineNOChange. MainActivity uses the same capitalised spelling, while the model
        // classes use onMachineNoChange, so a rename must match each type's spelling.
        if (FindBikeActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((FindBikeActivity) bindObject).onMachineNOChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MachineStatusModel, first of six blocks for this type: MACHINE_STATUS_REFRESH calls
        // refreshData. No other type listens to this tag.
        if (MachineStatusModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"MACHINE_STATUS_REFRESH"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MachineStatusModel) bindObject).refreshData();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorFragment, second of four blocks: VEHICLE_STATE_UPDATE calls onVehicleStateUpdate.
        // Eleven blocks in this method subscribe to VEHICLE_STATE_UPDATE, alone or in a tag set,
        // so one such event can fan out to many bound objects.
        if (MonitorFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorFragment) bindObject).onVehicleStateUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // RideStatisticsModel, first of two blocks: BLE_STATE_CHANGE calls onBleConnectStateChange
        // and ignores the value that OtaModel reads as a String.
        if (RideStatisticsModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BLE_STATE_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((RideStatisticsModel) bindObject).onBleConnectStateChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MachineStatusModel: BLE_STATE_CHANGE calls onBleConnectStateChange, the same handler
        // name that RideStatisticsModel and RealTimeStatusModel use for this tag.
        if (MachineStatusModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BLE_STATE_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MachineStatusModel) bindObject).onBleConnectStateChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // BindBikeListFragment, second block: BIND_INFO_UPDATE calls onBindInfoUpdate with no
        // payload, independently of the String-filtered device-info subscription above.
        if (BindBikeListFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BIND_INFO_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((BindBikeListFragment) bindObject).onBindInfoUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MeHeadFragment, first of two blocks: ACCOUNT_UPDATE calls updateAccountInfo. It is the
        // only listener of this tag.
        if (MeHeadFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"ACCOUNT_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MeHeadFragment) bindObject).updateAccountInfo();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // BindInfoModel: CURRENT_MACHINE_NO_CHANGE calls onMachineNoChange. Eleven blocks in this
        // method subscribe to CURRENT_MACHINE_NO_CHANGE, alone or in a tag set, so one such event
        // reaches every bound object of those types.
        if (BindInfoModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((BindInfoModel) bindObject).onMachineNoChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorMapFragment gets this block and the next: VEHICLE_STATE_UPDATE calls
        // onVehicleStateUpdate.
        if (MonitorMapFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorMapFragment) bindObject).onVehicleStateUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorMapFragment: LOCATION_UPDATE calls onLocationUpdate. LocationActivity is the only
        // other listener of this tag.
        if (MonitorMapFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOCATION_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorMapFragment) bindObject).onLocationUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MainActivity: VEHICLE_STATE_UPDATE calls onVehicleStateChange. The name ends in Change
        // here, as it does for BmsCardFragment, while the fragment listeners use
        // onVehicleStateUpdate.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MainActivity) bindObject).onVehicleStateChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorFragment: CURRENT_MACHINE_NO_CHANGE calls getSimExpireNotice, which runs on every
        // such event; any value it returns is discarded.
        if (MonitorFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorFragment) bindObject).getSimExpireNotice();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AlarmMsgModel: a single subscriber covers both LOGIN and LOGOUT and calls onLogin for
        // either, without inspecting the value. A LOGOUT emission therefore also runs onLogin.
        if (AlarmMsgModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGIN", "LOGOUT"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((AlarmMsgModel) bindObject).onLogin();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MeFragment, first of two blocks: VEHICLE_STATE_UPDATE calls onVehicleStateUpdate.
        if (MeFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MeFragment) bindObject).onVehicleStateUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MainActivity: BIND_BIKE_SUCCESS calls onBindBikeSuccess. No other block subscribes to
        // this tag.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BIND_BIKE_SUCCESS"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MainActivity) bindObject).onBindBikeSuccess();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MainActivity: CURRENT_MACHINE_NO_CHANGE calls onMachineNOChange, with the same
        // capitalisation FindBikeActivity uses.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MainActivity) bindObject).onMachineNOChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MeHeadFragment, second block: UNI_UPDATE_USER_INFO calls toUpdateUserInfo, separately
        // from the ACCOUNT_UPDATE subscription above.
        if (MeHeadFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"UNI_UPDATE_USER_INFO"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MeHeadFragment) bindObject).toUpdateUserInfo();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // OnePassLoginModel: AGREE_PRIVACY_UPDATE calls onAgreePrivacy. ShareUtils is the only
        // other listener of this tag.
        if (OnePassLoginModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"AGREE_PRIVACY_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((OnePassLoginModel) bindObject).onAgreePrivacy();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MachineStatusModel: RESTART_MACHINE_STATUS_TIMER calls restartTimer. No other type
        // listens to this tag.
        if (MachineStatusModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"RESTART_MACHINE_STATUS_TIMER"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MachineStatusModel) bindObject).restartTimer();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MachineStatusModel: CURRENT_MACHINE_NO_CHANGE calls onMachineNoChange.
        if (MachineStatusModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MachineStatusModel) bindObject).onMachineNoChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // ServiceFragment: CUSTOMER_MSG_COUNT_UPDATE calls onMessageCountUpdate. This is the only
        // listener of that tag, and it is separate from MESSAGE_COUNT_UPDATE.
        if (ServiceFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CUSTOMER_MSG_COUNT_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((ServiceFragment) bindObject).onMessageCountUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MessageModel: LOGIN and LOGOUT share one subscriber that calls onLoginOrLogout with no
        // argument, so the handler is not told which of the two tags fired.
        if (MessageModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGIN", "LOGOUT"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MessageModel) bindObject).onLoginOrLogout();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // ShareUtils: AGREE_PRIVACY_UPDATE calls onAgreePrivacy. The test is on the runtime class
        // of the object passed in, so this applies to ShareUtils instances handed to generate.
        if (ShareUtils.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"AGREE_PRIVACY_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((ShareUtils) bindObject).onAgreePrivacy();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // RideStatisticsModel, second block: CURRENT_MACHINE_NO_CHANGE calls onMachineNoChange.
        if (RideStatisticsModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((RideStatisticsModel) bindObject).onMachineNoChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorHeadFragment: CURRENT_MACHINE_NO_CHANGE calls onCurMachineNoUpdate, the only
        // listener of this tag to use that handler name.
        if (MonitorHeadFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorHeadFragment) bindObject).onCurMachineNoUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // BindBikeListFragment, third block: LOGIN alone calls onLogin. None of the three blocks
        // for this type subscribes to LOGOUT.
        if (BindBikeListFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGIN"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((BindBikeListFragment) bindObject).onLogin();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AlarmMsgModel: ALARM_TIMER_STOP calls timerStop, the counterpart to the
        // ALARM_TIMER_START block earlier in this method.
        if (AlarmMsgModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"ALARM_TIMER_STOP"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((AlarmMsgModel) bindObject).timerStop();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // Glob: LOGIN and LOGOUT both call onLoginStateChange through one subscriber. Like every
        // handler here, it runs on the scheduler returned for Tag.MAIN.
        if (Glob.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGIN", "LOGOUT"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((Glob) bindObject).onLoginStateChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorHeadFragment: VEHICLE_STATE_UPDATE calls onVehicleStateUpdate.
        if (MonitorHeadFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorHeadFragment) bindObject).onVehicleStateUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AutoLockHelper, first of three blocks: LOGOUT alone calls onLogout. LOGIN is not
        // subscribed for this type.
        if (AutoLockHelper.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGOUT"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((AutoLockHelper) bindObject).onLogout();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // DashboardActivity: REAL_TIME_STATUS_UPDATE calls onRealTimeStatusUpdate.
        // MonitorDashboardFragment, at the end of this method, is the only other listener of this
        // tag.
        if (DashboardActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"REAL_TIME_STATUS_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((DashboardActivity) bindObject).onRealTimeStatusUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // FindBikeActivity, second block: either VEHICLE_STATE_UPDATE or FUN_SETTING_UPDATE calls
        // updateFunBtn. The same tag pair drives updateFunBtn on MonitorCtrlFragment and
        // updateAutoLock on AutoLockHelper.
        if (FindBikeActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE", "FUN_SETTING_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((FindBikeActivity) bindObject).updateFunBtn();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorCtrlFragment, first of four blocks: VEHICLE_STATE_UPDATE calls
        // onVehicleStateUpdate. The next block for this type also listens to that tag, so each
        // such event runs both handlers through separate subscribers.
        if (MonitorCtrlFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorCtrlFragment) bindObject).onVehicleStateUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AlarmMsgModel: READ_ALARM_MSG passes its value to onReadAlarmMsg, but only when the
        // value is an AlarmMsg.
        if (AlarmMsgModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"READ_ALARM_MSG"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                // The cast is done first; the type test that guards this block
                                // keeps it from failing.
                                AlarmMsgModel model = (AlarmMsgModel) bindObject;
                                // Null or any other type is skipped, and an AlarmMsg value reaches
                                // the handler as the same object that was emitted.
                                if (o instanceof AlarmMsg)
                                    model.onReadAlarmMsg((AlarmMsg) o);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorCtrlFragment: VEHICLE_STATE_UPDATE or FUN_SETTING_UPDATE calls updateFunBtn.
        // Combined with the block above, a VEHICLE_STATE_UPDATE runs both handlers, while
        // FUN_SETTING_UPDATE runs only updateFunBtn.
        if (MonitorCtrlFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE", "FUN_SETTING_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorCtrlFragment) bindObject).updateFunBtn();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // RealTimeStatusModel, first of two blocks: BLE_STATE_CHANGE calls
        // onBleConnectStateChange.
        if (RealTimeStatusModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BLE_STATE_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((RealTimeStatusModel) bindObject).onBleConnectStateChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MeFragment, second block: LOGIN calls onLogin. LOGOUT is not subscribed for this type.
        if (MeFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGIN"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MeFragment) bindObject).onLogin();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AutoLockHelper: CURRENT_MACHINE_NO_CHANGE calls onMachineNoChange.
        if (AutoLockHelper.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((AutoLockHelper) bindObject).onMachineNoChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AlarmFragment: ALARM_MSG_UPDATE calls onAlarmMsgUpdate, the same tag and handler name as
        // the MonitorFragment block at the top of this method.
        if (AlarmFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"ALARM_MSG_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((AlarmFragment) bindObject).onAlarmMsgUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AutoLockHelper, third block: VEHICLE_STATE_UPDATE or FUN_SETTING_UPDATE calls
        // updateAutoLock, with the value ignored.
        if (AutoLockHelper.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE", "FUN_SETTING_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((AutoLockHelper) bindObject).updateAutoLock();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MachineStatusModel: BIKE_STATE_CHANGE calls the no-argument getMachineStatusNow. A later
        // block subscribes this type to the same tag again for the boolean overload, so every
        // BIKE_STATE_CHANGE runs this call, and also the boolean one when the value is a Boolean.
        if (MachineStatusModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BIKE_STATE_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MachineStatusModel) bindObject).getMachineStatusNow();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // AlarmMsgModel, last of five blocks: CURRENT_MACHINE_NO_CHANGE calls onMachineNoChange.
        if (AlarmMsgModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((AlarmMsgModel) bindObject).onMachineNoChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorCtrlFragment: LOGIN calls onLogin. None of the four blocks for this type
        // subscribes to LOGOUT.
        if (MonitorCtrlFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGIN"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorCtrlFragment) bindObject).onLogin();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // SimExpireNoticeFragment: SIM_EXPIRE_NOTICE_UPDATE calls noticeUpdate. It is the only
        // listener of this tag.
        if (SimExpireNoticeFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"SIM_EXPIRE_NOTICE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((SimExpireNoticeFragment) bindObject).noticeUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorHeadFragment, last of five blocks: UNI_UPDATE_BATTERY_PLAN calls
        // onUpdateBatteryPlan, the same tag and handler name as the SettingsActivity block.
        if (MonitorHeadFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"UNI_UPDATE_BATTERY_PLAN"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorHeadFragment) bindObject).onUpdateBatteryPlan();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MachineStatusModel: the second BIKE_STATE_CHANGE subscription for this type, which reads
        // the value and calls getMachineStatusNow(boolean).
        if (MachineStatusModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BIKE_STATE_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                // The cast is done before the value test; the type test that
                                // guards this block keeps it from failing.
                                MachineStatusModel model = (MachineStatusModel) bindObject;
                                // Boolean.TRUE unboxes to getMachineStatusNow(true) and
                                // Boolean.FALSE to getMachineStatusNow(false). Null or a
                                // non-Boolean value is skipped here, although the no-argument call
                                // from the earlier block still runs for it.
                                if (o instanceof Boolean)
                                    model.getMachineStatusNow((boolean) o);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorFragment, last of four blocks: UI_SETTING_UPDATE calls onUISettingUpdate. It is
        // the only listener of this tag.
        if (MonitorFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"UI_SETTING_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorFragment) bindObject).onUISettingUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorCtrlFragment: any of four tags, BLE_BOND_STATE_CHANGE, BIKE_STATE_CHANGE,
        // NO_SENSE_TYPE_CHANGE or CURRENT_MACHINE_NO_CHANGE, calls onBleBondStateUpdate. Because
        // the value is ignored, the handler cannot tell which of the four fired.
        if (MonitorCtrlFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"BLE_BOND_STATE_CHANGE", "BIKE_STATE_CHANGE", "NO_SENSE_TYPE_CHANGE", "CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorCtrlFragment) bindObject).onBleBondStateUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MainActivity, sixth block: LOGIN calls onLogin. It is separate from the LOGOUT block, so
        // the two tags reach different handlers on this type.
        if (MainActivity.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"LOGIN"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MainActivity) bindObject).onLogin();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // BmsCardFragment: VEHICLE_STATE_UPDATE calls onVehicleStateChange.
        if (BmsCardFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"VEHICLE_STATE_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((BmsCardFragment) bindObject).onVehicleStateChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // RealTimeStatusModel, second block: CURRENT_MACHINE_NO_CHANGE calls onMachineNoChange.
        if (RealTimeStatusModel.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"CURRENT_MACHINE_NO_CHANGE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((RealTimeStatusModel) bindObject).onMachineNoChange();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // MonitorDashboardFragment: REAL_TIME_STATUS_UPDATE calls onRealTimeStatusUpdate,
        // mirroring the DashboardActivity block.
        if (MonitorDashboardFragment.class.isAssignableFrom(bindObject.getClass())) {
            impl.add(Apollo.toFlowable(new String[]{"REAL_TIME_STATUS_UPDATE"})
                    .subscribeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.IO))
                    .observeOn(Apollo.getSchedulerProvider().get(SchedulerProvider.Tag.MAIN))
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            try {
                                ((MonitorDashboardFragment) bindObject).onRealTimeStatusUpdate();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
        // The binder is returned even when no block matched, and then it holds no subscriptions.
        // Every subscription was started by subscribeWith as it was created, so all of them are
        // live by the time the caller receives the binder.
        return impl;
    }
}
