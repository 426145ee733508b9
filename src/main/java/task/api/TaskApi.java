/*
 * Retrofit client for a task and reward backend that POSTs JSON request models and unwraps replies
 * from a code/msg/data envelope. The shared client sends each call through HeaderInterceptor,
 * which adds fixed headers. GsonConverterFactory then looks up a Gson adapter for each body or
 * return type and hands it to RequestBodyConverter or ResponseBodyConverter. Both the interceptor
 * and the error toast read the context from Manager, and they skip the package header or the toast
 * while that context is null.
 */
package task.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.Initiate;
import com.jalrabex.task.api.models.QueryConfigReq;
import com.jalrabex.task.api.models.QueryConfigRes;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.api.models.QueryUserTaskListReq;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import network.ServiceFactory;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskApi {
    /**
     * Built once, when the interface is first initialized, so Manager.getHost() is read only at
     * that moment.
     */
    TaskApi client = new ServiceFactory(Manager.getHost())
            .addInterceptor(new HeaderInterceptor())
            .setConverterFactory(new GsonConverterFactory())
            .createService(TaskApi.class);

    @POST("earn/task/queryUserTaskList")
    Call<Object> queryUserTaskList(@Body QueryUserTaskListReq request);

    @POST("app/user/bindUserWeixin")
    Call<Object> bindUserWechat(@Body BindUserWechatReq request);

    @POST("app/config/queryConfig")
    Call<QueryConfigRes> queryConfig(@Body QueryConfigReq request);

    @POST("earn/task/addGold")
    Call<AddGoldResult> addGold(@Body AddGold request);

    @POST("earn/task/queryNewAwardByUser")
    Call<Config> queryNewAwardByUser(@Body QueryNewAwardByUser request);

    @POST("earn/withdraw/initiate")
    Call<Object> initiateWithdraw(@Body Initiate request);

    class HeaderInterceptor implements Interceptor {

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request original = chain.request();
            Context context = Manager.getInstance().getContext();

            Request.Builder builder = original.newBuilder();
            // With no context yet, the package header is left out but the other headers are still
            // sent.
            if (context != null) {
                builder.addHeader("package", context.getPackageName());
            }
            builder.addHeader("platform", "android");
            builder.addHeader("country", "TW");
            builder.addHeader("selLang", "zh-TW");
            builder.addHeader("did", "DEVICE_ID_PLACEHOLDER");
            return chain.proceed(builder.build());
        }
    }

    class GsonConverterFactory extends Converter.Factory {
        public Gson gson;

        public GsonConverterFactory() {
            gson = new Gson();
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The adapter follows the declared return type. Methods declared as Call<Object> get
            // Gson's generic Object adapter, so their bodies arrive as maps and lists.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new ResponseBodyConverter<>(adapter);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            // The same Gson instance is passed on so that newJsonWriter applies this Gson's
            // settings when writing.
            return new RequestBodyConverter<>(gson, adapter);
        }
    }

    final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final TypeAdapter<T> adapter;

        public ResponseBodyConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        // Unwraps the "data" field of a {code, msg, data} response; a non-zero code shows "msg" as a toast and yields null.
        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory, so it can be consumed only this once.
            String bodyString = value.string();
            try {
                JSONObject object = new JSONObject(bodyString);
                // A missing code defaults to -1 and is handled as a failure, just like any
                // non-zero code.
                if (object.optInt("code", -1) == 0) {
                    // A JSON null comes back from getString as the text "null". Both {"data":null}
                    // and a missing data field therefore take the empty branch.
                    if (object.has("data") && !object.getString("data").equals("null")) {
                        // String.valueOf turns a nested object or array back into JSON text for
                        // the Gson adapter.
                        return adapter.fromJson(String.valueOf(object.get("data")));
                    } else {
                        try {
                            // This tries an empty object first, so a model type returns an
                            // instance with default fields instead of null. An adapter that
                            // expects an array throws here and gets "[]" instead.
                            return adapter.fromJson("{}");
                        } catch (Exception e) {
                            return adapter.fromJson("[]");
                        }
                    }
                } else {
                    String msg = object.optString("msg", "");
                    if (!TextUtils.isEmpty(msg) && Manager.getInstance().getContext() != null) {
                        // Toasts need a thread with a Looper, and convert may run on a network
                        // thread.
                        Manager.getInstance().runMain(() -> showToast(msg));
                    }
                    // Callers receive a null body on a server-side failure, so their callbacks
                    // must check for null.
                    return null;
                }
            } catch (JSONException e) {
                // Only malformed JSON is swallowed here. Exceptions thrown by the Gson adapter
                // still propagate to Retrofit.
                e.printStackTrace();
            }
            return null;
        }

        public static void showToast(String content) {
            Toast.makeText(Manager.getInstance().getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        public final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        public final Charset charset = Charset.forName("UTF-8");
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T source) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
            // Characters go through the UTF-8 writer into an in-memory okio Buffer.
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, source);
            // Closing flushes the writer's pending characters into the buffer. Reading the buffer
            // before this could return truncated JSON.
            jsonWriter.close();
            // readByteString drains the buffer into an immutable copy that the request body can
            // send.
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }
}
