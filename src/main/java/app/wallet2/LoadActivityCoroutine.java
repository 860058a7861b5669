/*
 * Suspend body that loads the stored transaction history and turns it into ActivityUi rows. The
 * JSON array under key "items" is parsed and sorted while the RelayClient class lock is held. Each
 * object is then mapped through WalletHelpers.toActivityUi outside the lock. Any Exception along
 * the way is logged and replaced by EmptyList.INSTANCE, so an Exception never reaches the caller.
 */
package app.wallet2;

import ai.pridatra.hd.CreatedAtComparator;
import ai.pridatra.hd.RelayClient;
import ai.pridatra.hd.WalletHelpers;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityViewModel host;

    public LoadActivityCoroutine(ActivityViewModel agentListViewModel2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = agentListViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        ActivityViewModel agentListViewModel2 = this.host;
        ResultKt.throwOnFailure(obj);
        List assets = WalletHelpers.supportedAssets;
        Context context = agentListViewModel2.getApplication();
        try {
            ArrayList<JSONObject> entries;
            // Code elsewhere that synchronizes on RelayClient.class cannot run while the history
            // is read and sorted here.
            synchronized (RelayClient.class) {
                // A missing value parses as the default "[]" and gives an empty result. Malformed
                // JSON, or an element that is not an object, throws JSONException and ends in the
                // catch below.
                JSONArray array = new JSONArray(context.getSharedPreferences("pridatra_transaction_history", 0)
                        .getString("items", "[]"));
                entries = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    entries.add(array.getJSONObject(i));
                }
                Collections.sort(entries, new CreatedAtComparator(1));
            }
            // entries is a collection, so its size sets the initial capacity; the 10 is only the
            // fallback for non-collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
            result = arrayList;
            for (JSONObject entry : entries) {
                List assets2 = WalletHelpers.supportedAssets;
                arrayList.add(WalletHelpers.toActivityUi(entry));
            }
        } catch (Exception e) {
            Log.w("SettingsRepository", "load activity history failed", e);
            result = EmptyList.INSTANCE;
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadActivityCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadActivityCoroutine(this.host, continuation);
    }
}
