/*
 * Connects a WhQryClient to the host named by the first argument and registers a callback that
 * prints each notification. It then runs a department detail query and a paged department query,
 * printing each return code with its filled buffers, and terminates the client.
 */
import com.pelnono.query.*;

public class QryExample
{
    public static void main(String[] args)
    {
        WhQryClient.setQryInterface((code, type, tag, component, index, text) ->
            System.out.println("callback " + tag + " " + component + " " + code + ": " + text));
        WhQryClient client = new WhQryClient();
        // The short-circuit skips setConnect when initialize fails, and args[0] must be supplied
        // or main throws before connecting.
        if (!client.initialize() || !client.setConnect(args[0]))
        {
            System.out.println("cannot connect to " + args[0]);
            return;
        }
        StringBuffer result = new StringBuffer(), page = new StringBuffer(), total = new StringBuffer();
        System.out.println("qryResSync " + client.qryResSync(QryTypeDef.QRY_DETAIL | QryTypeDef.QRY_CMD_DETAIL_DEPT,
            QryFlagDef.QRY_FLAG_ONELEVEL, "10", "", 10, result) + ": " + result);
        System.out.println("qryDeptPage " + client.qryDeptPage("10", "", 1, 2, 10, page, total) + ": " + page + "total " + total);
        client.terminate();
    }
}
