/*
 * Sorts strings in ascending String.compareTo order, either by first copying an Enumeration into a
 * new Vector or by insertion-sorting a given Vector in place and returning it.
 */
package com.elroro.nomasystems.activamovil.util;

import java.util.Enumeration;
import java.util.Vector;

public class Sort {
  
   public static Vector sortString(Enumeration e) {
      Vector vector = new Vector();
      
      while (e.hasMoreElements()) {
         Object element = e.nextElement();
         vector.addElement(element);
         
      }
     
      return sortVector(vector);
   }
   
   public static Vector sortVector(Vector vectorToSort) {
      int i, j;                             
      String index;
      
      // Insertion sort that moves only elements strictly greater than the current one, so equal
      // strings keep their order; e.g. ["b","a"] shifts "b" right, then writes "a" at 0.
      for (i = 1; i < vectorToSort.size(); i++) {
         index = (String) vectorToSort.elementAt(i);
         j = i;
         while ((j > 0) &&
           ((String) vectorToSort.elementAt(j - 1)).compareTo(index) > 0) {
            vectorToSort.setElementAt(vectorToSort.elementAt(j - 1), j);
            j = j - 1;
         }
         vectorToSort.setElementAt(index, j);
      }
      return vectorToSort;
   }
   
   
}
