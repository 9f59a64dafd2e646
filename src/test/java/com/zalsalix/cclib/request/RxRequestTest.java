/*
 * Tests the request layer against the local server that ServerRule starts. The first test builds
 * an API through RxRequest on the server's base URL and posts an empty JSON object to the
 * user-event endpoint. It expects handleResult to turn the reply into a CommonsException with the
 * server's code and message. The second test calls onError directly on both subscriber kinds with
 * a Retrofit HttpException for status 500, and expects each to show the exception's message as a
 * toast.
 */
package com.zalsalix.cclib.request;

import static org.junit.Assert.assertEquals;

import com.zalsalix.cclib.execption.CommonsException;
import com.zalsalix.cclib.request.common.CommonsSubscriber;
import com.zalsalix.cclib.request.common.RetrofitUtils;
import com.zalsalix.cclib.request.common.Rx2CommonsSubscriber;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.POST;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RxRequestTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Response here is this package's own class, not retrofit2.Response, which the second test
     * writes out in full.
     */
    interface CollectApi {
        @POST("datacollect/v1/collectUserEvent")
        Observable<Response<Object>> collectUserEvent(@Body RequestBody body);
    }

    @Test
    public void aNonSuccessCodeReachesTheSubscriberAsCommonsException() throws Exception {
        CollectApi api = RxRequest.Companion.newInstance(server.server().getBaseUrl(), RetrofitUtils.getInstance())
                .createApi(CollectApi.class);

        TestObserver<Object> observer = ServerRule.await(api
                .collectUserEvent(RequestBody.create(MediaType.parse("application/json"), "{}"))
                .compose(RxRequest.Companion.handleResult()));

        observer.assertError(CommonsException.class);
        CommonsException error = (CommonsException) observer.errors().get(0);
        // The code and message are what the local server answers for a body without userEvents,
        // which the message names as missing.
        assertEquals("4000", error.getCode());
        assertEquals("缺少参数userEvents", error.getMsg());
    }

    @Test
    public void anHttpErrorStatusShowsTheHttpMessage() {
        HttpException error = new HttpException(retrofit2.Response.error(500,
                ResponseBody.create(MediaType.parse("application/json"), "")));

        new Rx2CommonsSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
            }
        }.onError(error);
        assertEquals(error.message(), ShadowToast.getTextOfLatestToast());

        // Clears the first subscriber's toast, so the second assertion cannot pass on it.
        ShadowToast.reset();
        new CommonsSubscriber<Object>() {
            @Override
            protected void onSuccess(Object o) {
            }
        }.onError(error);
        assertEquals(error.message(), ShadowToast.getTextOfLatestToast());
    }
}
