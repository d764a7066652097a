/*
 * Maps a Long to the key of the first ValueRangeLookup entry whose inclusive bounds contain it. A
 * null value or no match gives null, and entries of other types are skipped.
 */
package com.belvodex.ipb.crm.lookups.utils;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.crm.lookups.ValueRangeLookup;

import java.util.Map;

@CanExtend @CanInvoke
public class LookupUtils
{
   public static String getRangeLookupCodeByValue(Map<String,Object> lookupValues, Long value)
   {
      if (value != null)
      {
         for (Map.Entry<String, Object> entry : lookupValues.entrySet())
         {
            if (entry.getValue() instanceof ValueRangeLookup)
            {
               ValueRangeLookup rangeLookupValue = (ValueRangeLookup) entry.getValue();
               // Both bounds are inclusive. With ranges A 1..10 and B 11..20, the value 10 yields
               // A. If ranges overlap, the entry the map iterates first wins.
               if ((value.compareTo(rangeLookupValue.getLowValue()) >= 0)
                  && (value.compareTo(rangeLookupValue.getHighValue()) <= 0))
               {
                  return entry.getKey();
               }
            }
         }
      }
      return null;
   }
}
