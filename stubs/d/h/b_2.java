// Stand-in for an outside class that the base activities construct and keep as viewState; nothing
// else of it is used.
package d.h;

public class b_2 {
}
