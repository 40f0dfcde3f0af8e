// Adapter, not library code: the R8-merged name of the parcelable a Google Play services client
// hands to its service; the code only writes it to a parcel.
package Lv

interface i_2 : android.os.Parcelable
