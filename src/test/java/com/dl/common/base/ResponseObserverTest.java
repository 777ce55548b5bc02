/*
 * Each test parses hand-written JSON with Gson into a reply model and emits it through an RxJava
 * Observable into a base observer. The observer's overrides write every callback as a string into
 * calls, and the test compares that list. JUnit creates a fresh instance for each test, so calls
 * always starts empty. The last test swaps the observers for a presenter and checks what reaches
 * its screen after detach.
 */
package com.dl.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dl.common.bean.BaseDataModel;
import com.dl.common.bean.BaseListModel;
import com.dl.common.bean.BaseListModel3;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The observers on replies parsed from the server's JSON: the order of the callbacks and which
 * one each kind of reply reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseObserverTest {
    /**
     * This list is shared by every observer and by Screen, so one assertion checks both which
     * callbacks ran and their order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // This runs before every test, because the error-code test reads its toast back through
        // ShadowToast.
        ToastUtil.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The TypeToken keeps the generic argument, so for example BaseDataModel<String> gets its data
     * field as a String rather than an untyped value.
     */
    private static <T> T parse(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * Records each callback. onFailure records the message that ExceptionManager gives for the
     * throwable, so the tests compare the mapped text rather than the exception itself.
     */
    private BaseDataObserver<String> dataObserver() {
        return new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                calls.add("start");
            }

            @Override
            public void onSuccess(String data) {
                calls.add("success " + data);
            }

            @Override
            public void onRequestEnd() {
                calls.add("end");
            }

            @Override
            public void onFailure(Throwable e) {
                calls.add("failure " + ExceptionManager.handleException(e));
            }
        };
    }

    @Test
    public void successEndsTheRequestBeforeTheResult() {
        // Observable.just emits during subscribe, so every callback has already run by the
        // assertion and no looper needs idling.
        Observable.just(parse("{\"code\":\"10000\",\"msg\":\"成功\",\"data\":\"42\"}",
                new TypeToken<BaseDataModel<String>>() {
                })).subscribe(dataObserver());
        // end is expected before success, so a loading state closes before the data is handed
        // over.
        assertEquals(Arrays.asList("start", "end", "success 42"), calls);
    }

    @Test
    public void serverErrorCodeShowsTheServerMessage() {
        // The code differs from the 10000 that the success replies carry, so the observer is
        // expected to treat this reply as a refusal.
        NoDataModel refused = parse("{\"code\":\"20001\",\"msg\":\"该手机号已注册\"}", new TypeToken<NoDataModel>() {
        });
        Observable.just(refused).subscribe(new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                calls.add("start");
            }

            @Override
            public void onSuccess(NoDataModel data) {
                calls.add("success");
            }

            @Override
            public void onRequestEnd() {
                calls.add("end");
            }

            @Override
            public void onFailure(Throwable e) {
                calls.add("failure");
            }

            @Override
            public void onErrorCode(String code, String msg) {
                calls.add("error " + code);
                // super is still called because the toast asserted below is expected to come from
                // the base handling.
                super.onErrorCode(code, msg);
            }
        });
        // Runs whatever the observer posted to the main thread before the assertions read calls
        // and the toast.
        shadowOf(Looper.getMainLooper()).idle();
        // Neither success nor failure is expected for an error code; only onErrorCode follows end.
        assertEquals(Arrays.asList("start", "end", "error 20001"), calls);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportFailureEndsTheRequestBeforeTheFailure() {
        // Observable.error emits no item and goes straight to onError. The timeout is expected to
        // arrive as the timeout message, with no toast shown.
        Observable.<BaseDataModel<String>>error(new SocketTimeoutException()).subscribe(dataObserver());
        assertEquals(Arrays.asList("start", "end", "failure 服务器连接超时"), calls);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void listObserversGetTheItemsAndTheTotal() {
        // This model nests its items under data.content and the count under data.totalElements.
        // The observer should therefore get [a, b] with a total of 7, even though only two items
        // arrived.
        BaseListModel3<String> page = parse("{\"code\":\"10000\",\"data\":{\"content\":[\"a\",\"b\"],\"totalElements\":7}}",
                new TypeToken<BaseListModel3<String>>() {
                });
        // This model has a total, names and imageurl at the top level and no list at all.
        // onOtherValue is expected to get names and imageurl, followed by an empty list with a
        // total of 0.
        BaseListModel<String> empty = parse("{\"code\":\"10000\",\"total\":0,\"names\":\"小米\",\"imageurl\":\"h.png\"}",
                new TypeToken<BaseListModel<String>>() {
                });
        // Both subscriptions complete in order, so calls holds the page's entry first and then the
        // second reply's two entries.
        Observable.just(page).subscribe(new BaseListObserver3<String>() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestEnd() {
            }

            @Override
            public void onSuccess(List<String> list, int total) {
                calls.add(list + " of " + total);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
        Observable.just(empty).subscribe(new BaseListObserver<String>() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestEnd() {
            }

            @Override
            public void onSuccess(List<String> list, int total) {
                calls.add(list + " of " + total);
            }

            @Override
            public void onOtherValue(String s, String other) {
                calls.add(s + " " + other);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
        // a list without items arrives empty, not null
        assertEquals(Arrays.asList("[a, b] of 7", "小米 h.png", "[] of 0"), calls);
    }

    /**
     * Adds one method beyond IView so that the test can call something through mView that Screen
     * records.
     */
    interface ScreenView extends IView {
        void show(String text);
    }

    /**
     * A screen that writes down what it is asked to show.
     */
    private class Screen implements ScreenView {
        @Override
        public void show(String text) {
            calls.add("show " + text);
        }

        @Override
        public void showMessage(String msg) {
        }

        @Override
        public void showDialogLoading() {
        }

        @Override
        public void dismissDialogLoading() {
        }

        @Override
        public void showUILoading() {
        }

        /**
         * Records the call so that the test can tell whether a call made after detach still
         * reached the screen.
         */
        @Override
        public void dismissUILoading() {
            calls.add("dismiss");
        }

        @Override
        public void errorUI() {
        }

        @Override
        public void errorDialog(String msg) {
        }
    }

    @Test
    public void aReplyAfterTheScreenClosedNoLongerReachesIt() {
        // createModel is the only override needed, and a plain BaseModel serves as the model.
        BasePresenter<ScreenView, IModel> presenter = new BasePresenter<ScreenView, IModel>() {
            @Override
            protected IModel createModel() {
                return new BaseModel();
            }
        };
        presenter.attachView(new Screen());
        // Calls the screen through mView, as a reply handler would while the screen is still
        // attached.
        presenter.mView.show("a");
        presenter.detachView();
        // After detachView, calls through mView are expected neither to throw nor to reach Screen.
        // Neither "show b" nor "dismiss" may appear in calls.
        presenter.mView.show("b");
        presenter.mView.dismissUILoading();
        assertEquals(Arrays.asList("show a"), calls);
    }
}
