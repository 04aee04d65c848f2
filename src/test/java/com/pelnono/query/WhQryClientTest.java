package com.pelnono.query;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class WhQryClientTest
{
    private final WhQryClient client = new WhQryClient();
    private final StringBuffer result = new StringBuffer();

    @Before
    public void connect()
    {
        assertTrue(client.initialize() && client.setConnect("127.0.0.1"));
    }

    @Test
    public void resSyncAnswersEachScopeOfOneType()
    {
        int dept = QryTypeDef.QRY_DETAIL | QryTypeDef.QRY_CMD_DETAIL_DEPT;
        client.qryResSync(dept, QryFlagDef.QRY_FLAG_ONELEVEL, "10", "", 10, result);
        assertEquals(0, client.qryResSync(dept, QryFlagDef.QRY_FLAG_SUBTREE, "10", "Sales", 10, result));
        assertEquals("Sales\nSupport\nSales\nSales East\n", result.toString());
    }

    @Test
    public void otherQueriesAnswerTheirRecords()
    {
        client.qryUserAppModules("alice", "app1", 10, result);
        client.qryAppUnprocUser("alice", "app1", "10", "", 10, result);
        client.qryExchangeRoute("10", "", "alice", "app1", 10, result);
        client.qryDomainRelation("", "d1", "alice", 10, result);
        client.qryUserExchange("10", "app1", 10, result);
        client.qryOrgExchange("10", "app1", 10, result);
        client.qryAppExchange("10", "app1", 10, result);
        assertEquals(0, client.qrySealInfo("s1", "png", 10, result));
        assertEquals("orders\nbob\n10>20\nd2\nalice\norg10\napp2\nseal1\n", result.toString());
    }

    @Test
    public void deptPageGivesOnePageAndTheTotal()
    {
        StringBuffer total = new StringBuffer();
        assertEquals(0, client.qryDeptPage("10", "", 2, 2, 10, result, total));
        assertEquals("Sales East\nSales West\n", result.toString());
        assertEquals("5", total.toString());
    }

    @Test
    public void queriesFailWithoutConnection()
    {
        assertFalse(client.setConnect(""));
        assertEquals(-1, client.qrySealInfo("s1", "png", 10, result));
        assertTrue(client.setConnect("127.0.0.1"));
        client.terminate();
        assertEquals(-1, client.qrySealInfo("s1", "png", 10, result));
        assertEquals("", result.toString());
    }
}
