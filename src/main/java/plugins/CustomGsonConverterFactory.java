/*
 * Gives Retrofit one converter per return type. The converter parses the body with that type's
 * Gson adapter, casts the result to the envelope, and then either returns it whole or throws.
 */
package plugins;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralbefen.net.NetException;
import com.zalsalix.cclib.request.Response;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads each reply with Gson into the server's envelope, Response&lt;T&gt;, and throws a
 * NetException with its code and description when the code is not success.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per endpoint type and reused for every reply.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                // Every endpoint must declare Response<...> as its type, or this cast throws
                // ClassCastException.
                Response<?> response = (Response<?>) adapter.fromJson(body.charStream());
                if (!response.isSuccess()) {
                    throw new NetException(response.getCode(), response.getDescription());
                }
                return response;
            } finally {
                // Closes the body on both paths, including after a thrown NetException.
                body.close();
            }
        };
    }
}
