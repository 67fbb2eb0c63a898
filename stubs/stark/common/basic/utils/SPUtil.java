// Stand-in for the stark library's SPUtil: keeps objects as Gson JSON in SharedPreferences, one key per Type.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {

    private static final String SP_NAME = "stk_sp";
    private static final Gson GSON = new Gson();

    public static <T> T getObject(Context context, Type type) {
        String json = getSp(context).getString(type.toString(), null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void putObject(Context context, Object object, Type type) {
        getSp(context).edit().putString(type.toString(), GSON.toJson(object, type)).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
