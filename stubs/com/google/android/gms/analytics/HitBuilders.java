// Stand-in for Google Analytics' HitBuilders: the hits AnalyticsY builds, as maps of their fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> mHit = new HashMap<>();

        /**
         * Keys here are plain field names such as "category". Google Analytics' builders key each
         * field by its Measurement Protocol parameter, such as &t for the hit type and &ec for an
         * event's category.
         */
        @SuppressWarnings("unchecked")
        T set(String key, Object value) {
            mHit.put(key, String.valueOf(value));
            return (T) this;
        }

        public T setNewSession() {
            return set("session", "start");
        }

        public T setCategory(String category) {
            return set("category", category);
        }

        public T setTransactionId(String id) {
            return set("transactionId", id);
        }

        public T setCurrencyCode(String code) {
            return set("currency", code);
        }

        public Map<String, String> build() {
            return new HashMap<>(mHit);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("type", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("type", "event");
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }

        public EventBuilder setValue(long value) {
            return set("value", value);
        }
    }

    public static class ItemBuilder extends HitBuilder<ItemBuilder> {
        public ItemBuilder() {
            set("type", "item");
        }

        public ItemBuilder setName(String name) {
            return set("name", name);
        }

        public ItemBuilder setPrice(double price) {
            return set("price", price);
        }

        public ItemBuilder setQuantity(long quantity) {
            return set("quantity", quantity);
        }
    }

    public static class TransactionBuilder extends HitBuilder<TransactionBuilder> {
        public TransactionBuilder() {
            set("type", "transaction");
        }

        public TransactionBuilder setAffiliation(String affiliation) {
            return set("affiliation", affiliation);
        }

        public TransactionBuilder setRevenue(double revenue) {
            return set("revenue", revenue);
        }

        public TransactionBuilder setTax(double tax) {
            return set("tax", tax);
        }

        public TransactionBuilder setShipping(double shipping) {
            return set("shipping", shipping);
        }
    }
}
