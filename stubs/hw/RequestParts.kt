// Adapter, not library code: the R8-merged name of the parcelable request a Google Play services
// client sends; the code only writes it to a parcel.
package hw

interface z_2 : android.os.Parcelable
