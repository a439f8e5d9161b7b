/*
 * Builds readable descriptions in the form ClassName{name=value, name=value}. of takes the simple
 * class name and returns a ToStringHelper. add and the typed addX calls append named entries to a
 * singly linked list of ValueHolder nodes, and toString walks that list in insertion order.
 * Entries from add may be dropped when null values are set to be omitted. Typed entries are stored
 * as Placeholder nodes, and these are always printed.
 */
package app.common;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public abstract class ObjectDescriptions {

    public static final class ToStringHelper {
        private final String className;
        /**
         * Sentinel node with no name or value: real entries start at head.next, and tail points at
         * the last node so each append takes constant time.
         */
        private final ValueHolder head = new ValueHolder();
        private ValueHolder tail;
        /**
         * Set to true only through omitNullValues, and read once at the start of each toString
         * call.
         */
        private boolean omitNullValues;
        private boolean omitEmptyValues;

        private ToStringHelper(String className) {
            this.tail = head;
            this.omitNullValues = false;
            this.omitEmptyValues = false;
            this.className = (String)Preconditions.checkNotNull(className);
        }

        public ToStringHelper omitNullValues() {
            this.omitNullValues = true;
            return this;
        }

        /**
         * Links a new ordinary holder after tail and moves tail to it; the caller then fills in
         * name and value.
         */
        private ToStringHelper.ValueHolder addHolder() {
            ToStringHelper.ValueHolder valueHolder = new ToStringHelper.ValueHolder();
            this.tail.next = valueHolder;
            this.tail = valueHolder;
            return valueHolder;
        }

        public ToStringHelper add(String name, Object value) {
            return this.addNamed(name, value);
        }

        /**
         * Typed values are turned into their String form at once and stored as placeholders, so
         * the omit rules in toString never drop them.
         */
        public ToStringHelper addBoolean(String name, boolean value) {
            return this.addPlaceholder(name, String.valueOf(value));
        }

        public ToStringHelper addInt(String name, int value) {
            return this.addPlaceholder(name, String.valueOf(value));
        }

        public ToStringHelper addLong(String name, long value) {
            return this.addPlaceholder(name, String.valueOf(value));
        }

        public ToStringHelper addDouble(String name, double value) {
            return this.addPlaceholder(name, String.valueOf(value));
        }

        /**
         * Treats a value as empty when it is a zero-length CharSequence, an empty Collection or
         * Map, or an array of length 0; any other type is never empty. It must get a non-null
         * value, because value.getClass() would throw on null, and toString calls it only after
         * its null check.
         */
        private static boolean isEmpty(Object value) {
            boolean empty = false;
            if (value instanceof CharSequence)
                if (((CharSequence)value).length() == 0)
                    empty = true;
                else
                    empty = false;
            else if (value instanceof Collection) {
                return ((Collection)value).isEmpty();
            } else if (value instanceof Map) {
                return ((Map)value).isEmpty();
            } else {
                if (!(value.getClass().isArray()))
                    return false;
                if (Array.getLength(value) == 0)
                    return true;
            }
            return empty;
        }

        private ToStringHelper addPlaceholder(String name, Object value) {
            ToStringHelper.ValueHolder valueHolder = this.newPlaceholder();
            valueHolder.value = value;
            valueHolder.name = (String)Preconditions.checkNotNull(name);
            return this;
        }

        /**
         * Links the node the same way as addHolder, but the node is a Placeholder, which tells
         * toString to print it without the omit checks.
         */
        private ToStringHelper.ValueHolder newPlaceholder() {
            ToStringHelper.Placeholder placeholder = new ToStringHelper.Placeholder();
            this.tail.next = placeholder;
            this.tail = placeholder;
            return placeholder;
        }

        private ToStringHelper addNamed(String name, Object value) {
            ToStringHelper.ValueHolder valueHolder = this.addHolder();
            valueHolder.value = value;
            valueHolder.name = (String)Preconditions.checkNotNull(name);
            return this;
        }

        @Override
        public String toString() {
            // The flags are copied once so a single pass applies the same omit rules from start to
            // end.
            boolean omitNullValuesSnapshot = this.omitNullValues;
            boolean omitEmptyValuesSnapshot = this.omitEmptyValues;
            StringBuilder builder = new StringBuilder(32);
            builder.append(this.className);
            builder.append('{');
            // Starts empty and becomes ", " after the first printed entry, so skipped entries
            // leave no stray separator.
            String separator = "";
            for (ToStringHelper.ValueHolder holder = this.head.next; holder != null; holder = holder.next) {
                Object value = holder.value;
                // placeholders are always printed, other entries may be omitted
                if (!((holder instanceof ToStringHelper.Placeholder))) {
                    if (value == null) {
                        if(omitNullValuesSnapshot){
                            continue;
                        }
                    }else if(omitEmptyValuesSnapshot && isEmpty(value)){
                        continue;
                    }
                }
                builder.append(separator);
                String name = holder.name;
                if(name != null){
                    builder.append(name);
                    builder.append('=');
                }
                // An array is wrapped in a one-element Object array so Arrays.deepToString can
                // print any array type, including primitive and nested arrays; the outer brackets
                // are then cut off. For int[]{1, 2}, deepToString gives [[1, 2]], and the slice
                // from 1 to length-1 appends [1, 2].
                if(value != null && value.getClass().isArray()){
                    Object[] wrapped = new Object[]{value};
                    String arrayString = Arrays.deepToString(wrapped);
                    builder.append(arrayString, 1, arrayString.length() - 1);
                }else {
                    // Other values go through StringBuilder.append(Object), which writes a null
                    // value as the text null.
                    builder.append(value);
                }
                separator = ", ";
            }
            builder.append('}');
            return builder.toString();
        }

        /**
         * One node of the entry list. name is null only in the head sentinel, because each add
         * path checks the name before storing it.
         */
        private static class ValueHolder {
            String name;
            Object value;
            ToStringHelper.ValueHolder next;

            private ValueHolder() {
            }
        }

        private static final class Placeholder extends ToStringHelper.ValueHolder {
            private Placeholder() {
                super();
            }
        }
    }

    /**
     * Uses getSimpleName, so a nested class prints without its outer class and an anonymous class
     * gives an empty name.
     */
    public static ToStringHelper of(Class<?> clazz) {
        return new ToStringHelper(clazz.getSimpleName());
    }

    public static ToStringHelper of(Object instance) {
        return new ToStringHelper(instance.getClass().getSimpleName());
    }
}
