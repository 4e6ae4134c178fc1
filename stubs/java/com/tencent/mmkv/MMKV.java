// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), which is not served here. It keeps each
// store in memory for the life of the process; the mode is accepted but every process has its own
// copy.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, MMKV> STORES = new HashMap<>();

    private final Map<String, byte[]> values = new ConcurrentHashMap<>();

    private MMKV() {
    }

    /**
     * The store with this id; the same id always gives the same store.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (STORES) {
            MMKV store = STORES.get(mmapID);
            if (store == null) {
                store = new MMKV();
                STORES.put(mmapID, store);
            }
            return store;
        }
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value.clone());
        }
        return true;
    }

    /**
     * Null when the key is absent.
     */
    public byte[] decodeBytes(String key) {
        byte[] value = values.get(key);
        return value == null ? null : value.clone();
    }

    /**
     * Null when the store is empty.
     */
    public String[] allKeys() {
        if (values.isEmpty()) {
            return null;
        }
        return values.keySet().toArray(new String[0]);
    }

    public void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
    }
}
