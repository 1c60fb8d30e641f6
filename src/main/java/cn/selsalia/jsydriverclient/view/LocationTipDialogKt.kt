package cn.selsalia.jsydriverclient.view
