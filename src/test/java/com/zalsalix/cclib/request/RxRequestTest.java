package com.zalsalix.cclib.request;

import static org.junit.Assert.assertEquals;

import com.zalsalix.cclib.execption.CommonsException;
import com.zalsalix.cclib.request.common.RetrofitUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class RxRequestTest {
    @Rule
    public ServerRule server = new ServerRule();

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
        assertEquals("4000", error.getCode());
        assertEquals("缺少参数userEvents", error.getMsg());
    }
}
