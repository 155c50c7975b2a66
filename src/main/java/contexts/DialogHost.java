package contexts;

/** The host that shows a panel's dialogs. */
public class DialogHost {
}
