/*
 * Builds a type 35 upload holding a 64-bit key, a sorted set of app ids and, for each type number,
 * a list of state ranges. Each range has a state, a start and an end. marshall writes the key, the
 * app ids, then the type map; each TypeStates value writes its type and ranges, and each
 * StateRange writes its three fields. Two splitters turn one upload into several.
 * splitByStartInterval buckets ranges by how far their start lies past a base time. splitBySize
 * packs ranges, grouped by start, into packets against a range-count limit. Every packet produced
 * receives the full set of app ids.
 */
package com.yy.pushsvc.message;

import android.util.Pair;

import com.yy.pushsvc.Marshallable;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class PushReqUploadTypeStates extends Marshallable {
    
    public static final int STATE_VALUE_1 = 1;
    public static final int STATE_VALUE_2 = 2;
    public static final int STATE_VALUE_3 = 3;
    public static final int STATE_VALUE_4 = 4;
    public static final int STATE_VALUE_5 = 5;
    public static final int STATE_VALUE_6 = 6;
    public static final int DEFAULT_LIMIT = 50;
    
    public long key;
    /**
     * TreeSet keeps the app ids sorted and unique.
     */
    public Set<Integer> appIds = new TreeSet<Integer>();
    /**
     * Keyed by type number; splitBySize takes the type from each TypeStates value, not from this
     * key.
     */
    public Map<Integer, TypeStates> typeStates = new TreeMap<Integer, TypeStates>();
    
    public PushReqUploadTypeStates() {
        super();
        super.setType(35);
    }

    /**
     * Produces a one-line summary: the key, the total range count, the app ids, then each type's
     * ranges in ascending type order.
     */
    public String toString() {
        String desc = "{key=" + this.key + ", size=" + getStateCount() +"; appid=(";
        if (this.appIds != null) {
            for (Integer appId : this.appIds) {
                desc += " " + appId;
            }
        }
        desc += " ); ";
        
        if (this.typeStates != null) {
            for (Entry<Integer, TypeStates> entry : this.typeStates.entrySet()) {
                desc += (entry.getValue() == null ? "null" : entry.getValue().toString()) + "; ";
            }
        }
        
        desc += "}";
        return desc;
    }

    public byte[] marshall() {
        this.marshallInit();

        this.pushInt64(this.key);
        
        this.pushCollection(this.appIds, Integer.class);
        this.pushMap(typeStates, TypeStates.class);

        return super.marshall();
    }
    
    /**
     * Number of types, or 0 when the map is null.
     */
    public int getTypeCount() {        
        return typeStates != null ? typeStates.size() : 0;
    }
    
    /**
     * Sums the range list sizes across all types, skipping null values and null lists; for
     * example, type 1 with two ranges and type 3 with three gives 5.
     */
    public int getStateCount() {
        int count = 0;
        Iterator<Entry<Integer, TypeStates>> typeStatesIt = typeStates.entrySet().iterator();
        while (typeStatesIt.hasNext()) {
            Entry<Integer, TypeStates> entry = typeStatesIt.next();
            if (entry != null && entry.getValue() != null && entry.getValue().ranges != null) {
                count += entry.getValue().ranges.size();
            }
        }
        return count;    
    }
    
    /**
     * Stops at the first type whose range list is non-null and non-empty; a null or empty map
     * gives false.
     */
    public boolean hasAnyRanges() {
        if (typeStates != null) {            
            for (Entry<Integer, TypeStates> entry : typeStates.entrySet()) {
                if (entry.getValue().hasStates()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Puts each range into bucket (start - firstPktStart) / interval and returns one upload per
     * bucket, in ascending bucket order. It returns null for rejected arguments, for no buckets,
     * or for any exception.
     */
    public ArrayList<PushReqUploadTypeStates> splitByStartInterval(final long firstPktStart, long lastPktStart, final long interval) {
        ArrayList<PushReqUploadTypeStates> stateList = null;
        
        try {
            Logger.getInstance().log("PushReqUploadTypeStates.splitByStartInterval minStart=" + firstPktStart + 
                    "(" + TimeUtil.formatTime(firstPktStart) + ")" +
                    ", maxStart=" + lastPktStart + "(" + TimeUtil.formatTime(lastPktStart) + ")" +
                    ", interval=" + interval);
            
            // Rejects a negative or inverted window and a negative interval. An interval of 0
            // passes this check; with at least one range, the division below then throws
            // ArithmeticException, which the catch turns into null.
            if (lastPktStart < 0 || lastPktStart < firstPktStart || interval < 0) {
                return stateList;
            }
            
            stateList = new ArrayList<PushReqUploadTypeStates>();
            TreeMap<Integer, PushReqUploadTypeStates> stateMap = new TreeMap<Integer, PushReqUploadTypeStates>();
            
            for (Map.Entry<Integer, TypeStates> entry : typeStates.entrySet()) {
                for (StateRange range : entry.getValue().ranges) {
                    // Long division truncates toward zero. With firstPktStart 1000 and interval
                    // 100, a start of 1250 gives index 2 and a start of 950 gives index 0. Only
                    // starts of 900 or less give a negative index and are dropped. There is no
                    // upper bound, so starts past lastPktStart still get a bucket.
                    int index = (int) ((range.start - firstPktStart) / interval);
                    if (index >= 0) {                        
                        if (stateMap.get(index) == null) {
                            PushReqUploadTypeStates pkt = new PushReqUploadTypeStates();
                            // The key is the last instant of the bucket's interval, capped at
                            // lastPktStart: index 2 gives 1000 + 100*3 - 1 = 1299, or 1280 if
                            // lastPktStart is 1280.
                            pkt.key = firstPktStart + interval * (index + 1) - 1;
                            if (pkt.key > lastPktStart) {
                                pkt.key = lastPktStart;
                            }
                            stateMap.put(index, pkt);
                            Logger.getInstance().log("PushReqUploadTypeStates.splitByStartInterval new index=" + index + ", key=" + pkt.key + " (" + TimeUtil.formatTime(pkt.key) + ")");
                        }
                        // This local hides the typeStates field. It looks up the type within the
                        // bucket and creates a TypeStates on first use; the same StateRange object
                        // is then added to it, not a copy.
                        TypeStates typeStates = stateMap.get(index).typeStates.get(entry.getKey());
                        if (typeStates == null) {
                            typeStates = new TypeStates();
                            typeStates.type = entry.getKey();
                        }
                        typeStates.ranges.add(range);
                        stateMap.get(index).typeStates.put(entry.getKey(), typeStates);
                    }
                }
            }
            
            // TreeMap iteration yields the buckets in ascending index order, and each bucket
            // receives the full set of app ids.
            for (Entry<Integer, PushReqUploadTypeStates> entry : stateMap.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().appIds.addAll(this.appIds);
                    stateList.add(entry.getValue());
                }
            }
            
            // An empty result is returned as null rather than as an empty list.
            if (stateList == null || stateList.size() <= 0) {
                stateList = null;
            }
        } catch (Exception e) {
            Logger.getInstance().log("PushReqUploadTypeStates.splitByStartInterval error: " + ExceptionUtil.getStackTraceString(e));
            stateList = null;
        }
        
        return stateList;
    }

    /**
     * Groups all ranges by start time, then fills packets in ascending start order. A packet is
     * closed before a group would push its range count past max. A group is never split, so a
     * group larger than max still lands in a single packet.
     */
    public ArrayList<PushReqUploadTypeStates> splitBySize(int max) {
                
        ArrayList<PushReqUploadTypeStates> splittedList = null;

        // With fewer slots than types, the split is refused and null is returned; for example,
        // four types with max 3.
        if (max < getTypeCount()) {
            Logger.getInstance().log("PushReqUploadTypeStates.splitBySize, invalid size=" + max + ", while type size=" + getTypeCount());
        } else {
            splittedList = new ArrayList<PushReqUploadTypeStates>();
            // Sorted by range start, so ranges of different types that share a start form one
            // group, and groups are visited from earliest to latest.
            TreeMap<Long, ArrayList<Pair<Integer, StateRange>>> newStates = new TreeMap<Long, ArrayList<Pair<Integer, StateRange>>>();

            for (Entry<Integer, TypeStates> entry : typeStates.entrySet()) {
                TypeStates value = entry.getValue();
                if (entry != null && value != null && value.ranges != null) {
                    final int type = value.type;
                    for (StateRange range : value.ranges) {
                        ArrayList<Pair<Integer, StateRange>> startKeySet = newStates.get(range.start);
                        if (startKeySet == null) {
                            startKeySet = new ArrayList<Pair<Integer, StateRange>>();
                        }
                        startKeySet.add(new Pair<Integer, StateRange>(type, range));
                        newStates.put(range.start, startKeySet);
                    }
                }
            }

            // Only builds debug log lines; the packing below does not depend on them.
            for (Entry<Long, ArrayList<Pair<Integer, StateRange>>> entry : newStates.entrySet()) {
                String key = "start=" + entry.getKey() + "; ";
                for (Pair<Integer, StateRange> pair : entry.getValue()) {
                    key += ("(type=" + pair.first + ", start=" + pair.second.start + ") ");
                }
                Logger.getInstance().debug("PushReqUploadTypeStates.splitBySize " + key);
            }
            
            // The packet being filled; every new packet starts with its own copy of the app ids.
            PushReqUploadTypeStates splitted = new PushReqUploadTypeStates();
            splitted.appIds.addAll(this.appIds);
            
            for (Entry<Long, ArrayList<Pair<Integer, StateRange>>> stateEntry : newStates.entrySet()) {
                Long start = stateEntry.getKey();
                ArrayList<Pair<Integer, StateRange>> states = stateEntry.getValue();
                if (start != null && states != null) {
                    // Example with max 3 and groups of 2, 1 and 2 ranges at starts A, B and C. A
                    // brings the count to 2, and B brings it to exactly 3 and stays. C would make
                    // 5, so the packet is closed and C starts a new one, giving two packets.
                    if (splitted.getStateCount() + states.size() > max) {
                        splittedList.add(splitted);
                        splitted = new PushReqUploadTypeStates();
                        splitted.appIds.addAll(this.appIds);
                    }
                    // Groups arrive in ascending order, so each packet's key ends up as the latest
                    // start it holds: B and C in the example above.
                    splitted.key = start;
                    for (Pair<Integer, StateRange> state : states) {
                        Integer type = state.first;
                        StateRange range = state.second;
                        if (type != null && range != null) {
                            TypeStates typeState = splitted.typeStates.get(type);
                            if (typeState == null) {
                                typeState = new TypeStates();
                                typeState.type = type;
                                splitted.typeStates.put(type, typeState);
                            }
                            typeState.ranges.add(range);
                        }
                    }
                }
            }
            // The last packet is always added, so a non-null result has at least one element, even
            // when there were no ranges at all.
            splittedList.add(splitted);
        }
        return splittedList;
    }
        
    /**
     * One type number with its list of state ranges; this is the value type of typeStates.
     */
    public static class TypeStates extends Marshallable {
        
        public int type;
        public ArrayList<StateRange> ranges = new ArrayList<StateRange>();
        
        public boolean hasStates() {
            return this.ranges != null && this.ranges.size() > 0;
        }
        
        public String toString() {
            String desc = "[" + "type=" + this.type + " :";
            if (ranges != null) {
                for (StateRange range : ranges) {
                    if (range != null) {
                        desc += " " + range.toString();
                    }
                }
            }
            desc += "]";
            
            return desc;
        }
        
        public byte[] marshall() {
            
            this.marshallInit();
            
            this.pushInt(type);
            this.pushCollection(ranges, StateRange.class);
            
            return super.marshall();
        }
        
        /**
         * Writes the same two fields, in the same order, into a supplied buffer after the base
         * call, so both marshall forms give one layout.
         */
        public void marshall(ByteBuffer buffer) {
            super.marshall(buffer);
            
            this.pushInt(type);
            this.pushCollection(ranges, StateRange.class);            
        }
    }

    /**
     * A single range: an int state, then a 64-bit start and end, written in that order by both
     * marshall forms.
     */
    public static class StateRange extends Marshallable {
        public int state;
        public long start;
        public long end;

        public byte[] marshall() {

            this.marshallInit();

            this.pushInt(state);
            this.pushInt64(start);
            this.pushInt64(end);

            return super.marshall();
        }
        
        public String toString() {
            return "(state: " + this.state + ", start=" + start + ", end=" + end + ")";
        }

        public void marshall(ByteBuffer buffer) {
            super.marshall(buffer);

            this.pushInt(state);
            this.pushInt64(start);
            this.pushInt64(end);
        }        
    }
}
